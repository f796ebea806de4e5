/*
 * Application entry point. In onCreate it starts crash and analytics reporting, initializes the
 * Backbase SDK and its network client, installs certificate pinning, starts Koin with the feature
 * modules, and registers two notification channels. Order matters: Backbase must be initialized
 * before NetworkClientManager reads its configuration, and Koin must start before anything
 * resolves dependencies.
 */
package com.dalbenia.smartapprove

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.multidex.MultiDexApplication
import com.galdalor.android.Backbase
import com.galdalor.android.core.security.certificates.BBCertificateManager
import com.galdalor.android.core.security.certificates.PublicKeyPinningManager
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.fido.FidoUafFacetUtils
import com.galdalor.android.utils.net.NetworkConnectorBuilder
import com.dalbenia.smartapprove.api.NetworkClientManager
import com.dalbenia.smartapprove.di.appUpdateModule
import com.dalbenia.smartapprove.di.authModule
import com.dalbenia.smartapprove.di.companyModule
import com.dalbenia.smartapprove.di.coreModule
import com.dalbenia.smartapprove.di.dashboardModule
import com.dalbenia.smartapprove.di.encryptedStorageModule
import com.dalbenia.smartapprove.di.mainModule
import com.dalbenia.smartapprove.di.moreMenuModule
import com.dalbenia.smartapprove.di.paymentsModule
import com.dalbenia.smartapprove.di.remoteConfigModule
import com.dalbenia.smartapprove.di.settingsModule
import com.dalbenia.smartapprove.di.splashModule
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class SmartApproveApplication : MultiDexApplication() {

     /**
      * Holds the Koin application returned by startKoin. It is assigned in loadKoinModules during
      * onCreate, so reading it earlier throws UninitializedPropertyAccessException.
      */
     lateinit var koinapp: KoinApplication

    /**
     * Mutable flag kept on the application object, so it lasts for the whole process and starts
     * false on each launch.
     */
    var isTokenUpdatePostLoginRequired: Boolean = false

    override fun onCreate() {
        super.onCreate()
        AppCenter.start(this, "<APP_CENTER_APP_SECRET>", Analytics::class.java, Crashes::class.java);

        initializeBackbase()
        setLogLevel()
        loadKoinModules()
        BBLogger.debug("SmartapproveApplication", "FacetId: ${FidoUafFacetUtils.getFacetID(this)}")

        createNotificationChannel()

    }

    private fun initializeBackbase() {
        // Loads the SDK configuration from the given path. NetworkClientManager below reads
        // apiRoot from it through Backbase.getInstance()!!, so this call must come first.
        Backbase.initialize(this, "backbase/config.json", true)

        // Created only for its init side effects: it registers the API client with Backbase and
        // sets the global timeouts. The instance itself is not kept.
        NetworkClientManager(this)

        // Public key pinning is skipped for the dev and envtest environments
        when ("prod") {
            "dev" -> {}
            "envtest" -> {}
            else -> { addPublicKeyPinningSecurity() }
        }
    }

    private fun addPublicKeyPinningSecurity() {
        // Pinning is installed in two places: on the Backbase instance, and on the socket factory
        // that NetworkConnectorBuilder uses for the connections it builds afterwards.
        Backbase.getInstance()?.setSecurityCertificateValidator(PublicKeyPinningManager())

        val certificateManager = BBCertificateManager(this)
        certificateManager.setCertificateValidator(PublicKeyPinningManager())
        NetworkConnectorBuilder.Configurations.setSocketFactory(certificateManager.getSSLSocketFactory())
    }

    private fun loadKoinModules() {
        koinapp = startKoin {
            // allowOverride(true) lets a module later in the list replace a definition declared by
            // an earlier one instead of failing at startup.
            allowOverride(true)
            androidContext(this@SmartApproveApplication)

            modules(coreModule
                .plus(encryptedStorageModule)
                .plus(authModule)
                .plus(moreMenuModule)
                .plus(paymentsModule)
                .plus(mainModule)
                .plus(companyModule)
                .plus(settingsModule)
                .plus(dashboardModule)
                .plus(splashModule)
                .plus(remoteConfigModule)
                .plus(appUpdateModule)
            )
        }

    }

    /**
     * Sets the Backbase log level.
     */

    private fun setLogLevel() {
        Backbase.setLogLevel(Backbase.LogLevel.ERROR)
    }

    /**
     * Creates the notification channels on Android O and above.
     */
    private fun createNotificationChannel() {
        // NotificationChannel exists only from API 26 (O). On older versions no channel is needed
        // and nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Both channels are registered in one call: a high-importance channel with green
            // lights and a low-importance channel without lights, both with vibration off.
            // Re-creating a channel with an existing id does not duplicate it.
            notificationManager.createNotificationChannels(
                arrayOf(
                    NotificationChannel(
                        getString(R.string.default_notification_channel_id),
                        getString(R.string.default_notification_desc),
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        this.enableLights(true)
                        this.lightColor = Color.GREEN
                        this.enableVibration(false)
                    },
                    NotificationChannel(
                        getString(R.string.default_notification_channel_id2),
                        getString(R.string.default_notification2_desc),
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        this.enableLights(false)
                        this.enableVibration(false)
                    }
                ).toList()
            )
        }

    }
}
