package com.renvolia.templateapp.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.renvolia.templateapp.start.AppHostTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: the manifest's messaging service, created as the system does, shows a message's notification. */
@RunWith(AppHostTestRunner::class)
class TAFirebaseMessagingServiceTest {

    @Test
    fun aPushMessageShowsItsTitleAndBody() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(TAFirebaseMessagingService::class.java).create().get()

        // A message arrives as Firebase delivers it: a notification part with a title and a body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1234567890")
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Ferry strike")
            putString("gcm.notification.body", "No sailings after six")
        }))

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Ferry strike", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("No sailings after six", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
