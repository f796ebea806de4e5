/*
 * Receives Huawei push messages and token refreshes: a message with a non-empty title and body is
 * shown through NotificationHelper with its data map copied into a Bundle, and each new token goes
 * to TokenHelper.
 */
package com.dalbenia.smartapprove.util.cloud_messaging

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.dalbenia.smartapprove.util.NotificationHelper

class HMSService: HmsMessageService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        try {
            val messageReceived = remoteMessage?.notification
            if (messageReceived?.title.isNullOrEmpty() || messageReceived?.body.isNullOrEmpty()) return
            // An exception anywhere in this block ends handling without showing anything.
            val extras: MutableMap<String, String> = remoteMessage?.dataOfMap!!
            val intent = Bundle().apply {
                extras.map {
                    putString(it.key, it.value)
                }
            }
            NotificationHelper.show(intent, messageReceived?.title.toString(), messageReceived?.body.toString())
        } catch (e: Exception) { }
    }

    override fun onNewToken(token: String, bundle: Bundle) {
        TokenHelper.sendToServerIfApplicable(token)
    }
}
