/*
 * Forwards incoming push messages to PushResolverWorker.resolve with the notification title and
 * body, plus the data payload copied into a HashMap when present; new tokens are only logged.
 */
package com.renvolia.templateapp.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.Logger

class TAFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(refreshedToken: String) {
        Logger.d(this, "Refreshed FCM token: $refreshedToken")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a notification part are dropped, even if they carry data.
        remoteMessage.notification?.let { message ->
            Logger.d(message, "From: ${remoteMessage.from}")
            Logger.d(message, "Message Notification Title: ${message.title}")
            Logger.d(message, "Message Notification Body: ${message.body}")

            // Check if message contains a data payload.
            if (remoteMessage.data.isNotEmpty()) {
                Logger.d(message, "Message data payload: ${remoteMessage.data}")
                val extras = HashMap<String, String>()
                // Copying matches resolve's HashMap parameter; an empty payload is passed as null,
                // so resolve shows a plain notification.
                for (pair in remoteMessage.data) {
                    extras[pair.key] = pair.value
                }
                PushResolverWorker.resolve(this, message.title, message.body, extras)
            } else {
                PushResolverWorker.resolve(this, message.title, message.body, null)
            }

        }
    }

}
