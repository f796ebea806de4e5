package com.dalbenia.smartapprove.util.cloud_messaging

import com.galdalor.android.core.utils.BBLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalbenia.smartapprove.util.NotificationHelper

class FCMService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "FCMService"
    }

    /*
    * Used when a message is received from FCM. If the message contains a notification
    * with a title and a body, the user is notified.
    * */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val messageReceived = remoteMessage.notification
        // Both title and body must be non-empty. A data-only message, or one missing either field,
        // is dropped without showing anything.
        if (messageReceived?.title.isNullOrEmpty() || messageReceived?.body.isNullOrEmpty()) return
        val intent = remoteMessage.toIntent()
        // Safe calls are repeated because the smart cast doesn't carry over. The early return
        // means both values are non-null here.
        NotificationHelper.show(intent, messageReceived?.title.toString(), messageReceived?.body.toString())
    }

    // Logs the id of a sent message
    override fun onMessageSent(messageId: String) {
        super.onMessageSent(messageId)
        BBLogger.debug(TAG, "onMessageSent: $messageId")
    }

    /*
    * onNewToken is called whenever the app's FCM token is refreshed.
    * */
    override fun onNewToken(token: String) {
        BBLogger.debug(TAG, "Refreshed token: $token")
        // Skips the upload when the token matches the one already stored.
        TokenHelper.sendToServerIfApplicable(token)
    }
}
