package com.dalbenia.smartapprove.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.galdalor.android.core.utils.BBLogger
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.enums.remote_config.RemoteConfigKeys
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog

import org.koin.java.KoinJavaComponent

object StoreHelper {

    /**
     * Resolved lazily from Koin on first use, so a Context must be registered before any member
     * here runs.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    /**
     * Checks if the app is installed via Google Play Store
     */
    fun isInstalledViaGooglePlay(): Boolean {
        return isInstalledVia("com.android.vending")
    }

    /**
     * Checks if the app is installed via Huawei AppGallery
     */
    fun isInstalledViaHuaweiAppGallery(): Boolean {
        return isInstalledVia("com.huawei.appmarket")
    }

    /**
     * Opens the appropriate store for update flow based on installation source
     */
    fun startUpdateFlow() {
        // Google Play is checked before AppGallery; when neither installer matches, the user only
        // sees a short error toast and no store opens.
        when {
            isInstalledViaGooglePlay() -> openGooglePlayStore()
            // The AppGallery listing id comes from remote config, not from the package name, so it
            // must be set there for this branch to reach the right page.
            isInstalledViaHuaweiAppGallery() -> openHuaweiAppGallery(RemoteConfigHelper.getString(RemoteConfigKeys.app_gallery_store_listing_id))
            else -> Toast.makeText(context, context.getString(R.string.update_error_text), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Creates and configures the update dialog
     * @param activity The FragmentActivity to use for the dialog
     * @param isMandatoryUpdate Whether this is a mandatory update
     * @param onRegularJourney Callback to invoke when continuing with regular journey
     * @return AlertDialog configured for the update
     */
    fun getDialog(
        activity: FragmentActivity,
        isMandatoryUpdate: Boolean,
        onRegularJourney: (() -> Unit)?
    ): AlertDialog? {
        val dialogData = MCBSAAlertDialogData(
            context = activity,
            title = R.string.update_title,
            message = R.string.update_desc,
            positiveButtonText = R.string.update_positive_button_text,
            positiveButtonListener = {
                startUpdateFlow()
                activity.finish()
            },
            positiveButtonMarginStartEnd = Pair(first = null, second = R.dimen.spacerSmall),
            negativeButtonMarginStartEnd = Pair(first = null, second = R.dimen.spacerSmall),
            isCancelable = true
        )

        // A mandatory update gets no negative button, leaving the positive button, which finishes
        // the activity, as the only action offered.
        if (!isMandatoryUpdate) {
            dialogData.negativeButtonText = R.string.update_negative_button_text
            dialogData.negativeButtonListener = {
                onRegularJourney?.invoke()
            }
        }

        //Show and return
        return MCBSAAlertDialog().show(dialogData)
    }

    /**
     * Check if the app is installed from a specific source
     * @param installer The package name of the expected installer
     * @return true if installed from the specified source
     */
    private fun isInstalledVia(installer: String): Boolean {
        // A null installer is replaced by a placeholder so the comparison below is always false
        // rather than matching nothing; the comparison ignores case.
        val installerPackageName = getInstallerPackageName() ?: "No installer found"
        BBLogger.debug("isInstalledVia", installerPackageName)
        return installer.equals(installerPackageName, ignoreCase = true)
    }

    /**
     * Get the package name of the app that installed this application
     */
    private fun getInstallerPackageName(): String? {
        return try {
            val packageName = context.packageName
            val packageManager: PackageManager = context.packageManager
            // Android 11 (API 30) added getInstallSourceInfo and deprecated
            // getInstallerPackageName, so the call is chosen by SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
            // Any lookup failure, such as the package not being found, is logged and treated as an
            // unknown installer.
            BBLogger.debug("AppInstaller", e.message ?: "No installer found")
            null
        }
    }

    /**
     * Opens Huawei AppGallery with the specified app ID
     */
    fun openHuaweiAppGallery(appId: String) {
        try {
            // The id is appended after a literal "C" prefix; any failure to start the activity is
            // swallowed, so nothing shows.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/app/C$appId"))
            context.startActivity(intent)
        } catch (ignored: Exception) {/* No-op */}

    }

    /**
     * Opens Google Play Store to the app's page
     */
    fun openGooglePlayStore() {
        // The market: scheme opens the Play app directly; if no activity handles it, the web
        // listing is tried, and a failure there is not caught.
        try {
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${context.packageName}"))
            context.startActivity(intent)
        }catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
            context.startActivity(intent)
        }
    }
}
