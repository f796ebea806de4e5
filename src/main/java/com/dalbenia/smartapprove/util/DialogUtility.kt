/*
 * Shows the app's alert dialogs and checks connectivity from a Context. Only isInternetAvailable
 * shows the private network-unavailable dialog, as a side effect of returning false. Both public
 * dialogs defer the caller's dismiss callback through a new MainScope coroutine, so it runs on the
 * main thread 300 ms after the dialog closes.
 */
package com.dalbenia.smartapprove.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DialogUtility {

    /**
     * The receiver Context hosts the dialog, and only isInternetAvailable calls this.
     */
    private fun Context.dialogNetworkUnavailable(){
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                context = this,
                title = R.string.network_unavailable,
                message = R.string.network_unavailable_message,
                positiveButtonText = R.string.text_ok
            )
        )
    }

    fun dialogSomeThingWentWrong(context: Context, dismissListener: (() -> Unit)? = null) = with(context) {
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                context = this,
                title = R.string.something_went_wrong_title,
                message = R.string.please_try_again,
                positiveButtonText = R.string.text_ok,
                dismissListener = if (dismissListener == null) null else {
                    {
                        // A null listener stays null, so the dialog gets no dismiss callback at
                        // all.
                        MainScope().launch {
                            delay(300)
                            // Inside launch, coroutineContext is the launched coroutine's own
                            // context, so the listener stays on the main thread.
                            withContext(coroutineContext) {
                                dismissListener.invoke()
                            }
                        }
                    }
                }
            )
        )
    }

    fun Context.showAuthorisationFailedDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        listener: () -> Unit
    ) {
        // The dialog is not cancelable, so the user can close it only with OK. Any dismissal then
        // fires listener once.
        AlertDialog.Builder(this)
            .setTitle(getString(title))
            .setMessage(getString(message))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog: android.content.DialogInterface, _: Int ->
                dialog.dismiss()
            }.setOnDismissListener {
                MainScope().launch {
                    delay(300)
                    withContext(coroutineContext) {
                        listener.invoke()
                    }
                }
            }
            .show()
    }

    fun isInternetAvailable(context: Context): Boolean = with(context) {
        val connectivityManager = this
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // This is true only when an active network reports Wi-Fi or cellular transport. No
        // network, no capabilities, or only another transport falls through to false.
        if (connectivityManager.activeNetwork != null) {
            val activeNetwork = connectivityManager.activeNetwork
            if (connectivityManager.getNetworkCapabilities(activeNetwork) != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                ) {
                    return@with true
                }
            }
        }
        // Each false result shows the network-unavailable dialog first.
        dialogNetworkUnavailable()
        false
    }
}
