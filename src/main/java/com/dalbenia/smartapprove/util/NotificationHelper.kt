/*
 * Builds and posts system notifications that reopen MainActivity, and builds a separate
 * notification for background work. The two public show overloads both funnel into the private
 * show, which copies the caller's extras into a MainActivity intent, wraps it in a PendingIntent
 * and posts it. getForBgWork only builds and returns its notification, leaving posting to the
 * caller. Both paths read the Koin-injected Context.
 */
package com.dalbenia.smartapprove.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.main.MainActivity
import org.koin.java.KoinJavaComponent

object NotificationHelper {
    /**
     * Resolved lazily through Koin on first use, so Koin must have a Context registered before any
     * method here runs.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    fun show(
        intent: Intent,
        title: String,
        body: String
    ) = show(intent, null, title, body)

    fun show(
        bundle: Bundle,
        title: String,
        body: String
    ) = show(null, bundle, title, body)

    private fun show(
        intent: Intent?,
        bundle: Bundle?,
        title: String,
        body: String
    ) {
        val mainIntent = Intent(context, MainActivity::class.java)

        // When both are given, the intent's extras win and the bundle is ignored.
        when {
            intent != null -> mainIntent.putExtras(intent)
            bundle != null -> mainIntent.putExtras(bundle)
        }

        // Put after the copied extras, so it overrides any caller extra with the same key.
        mainIntent.putExtra("bundleIsFromNotification", true)

        // Request code 0 plus FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the latest call.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        var builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(
                context,
                context?.getString(R.string.default_notification_channel_id)
            )
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }

        context?.apply {
            builder = builder.setSmallIcon(R.drawable.ic_notification_new)
                .setColor(getColor(R.color.mcb_red))
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
            // The fixed id 1 makes each new notification replace the one already shown.
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Uses a different channel id from show and sets no content intent, so tapping it opens
     * nothing.
     */
    fun getForBgWork(): Notification {
        var builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(
                context,
                context.getString(R.string.default_notification_channel_id2)
            )
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }

        builder = builder.setSmallIcon(R.drawable.ic_notification_new)
            .setColor(context.getColor(R.color.mcb_red))
            .setContentTitle(context.getString(R.string.backing_up))
            .setAutoCancel(true)

        return builder.build()
    }
}
