/*
 * Walks the widget service through its life in one test. The initializer returns the WidgetManager
 * singleton, and the service built by Robolectric binds to that same object. Its foreground
 * notification and its channel are checked through shadows. The test then installs an app state
 * monitor that reports the app as initialised and fires that monitor's appInitialised callback,
 * after which the service must have stopped itself. The monitor is set back to null at the end
 * because WidgetManager is shared state that later tests would otherwise see.
 */
package com.renvolia.framework.widgets

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.resources.R
import app.resources.WidgetManager
import app.startup.AppInitialiser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The widget service: set up by its startup initializer, a bound service hands out the manager and
 * keeps itself in the foreground with a silent start-up notification until the app reports that it
 * is initialised, which stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetServiceTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun boundServiceRunsInTheForegroundUntilTheAppIsInitialised() {
        assertSame(WidgetManager, WidgetsInitializer().create(context))
        // Before any monitor is installed, the manager reports the app as not initialised.
        assertFalse(WidgetManager.isAppInitialised())

        val service = Robolectric.buildService(WidgetService::class.java).create().get()
        assertSame(WidgetManager, service.onBind(Intent(context, WidgetService::class.java)))

        val notification = shadowOf(service).lastForegroundNotification
        val appName = context.getString(R.string.app_name)
        assertEquals(appName, notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(context.getString(R.string.widgets_app_starting_up),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel is looked up by the app name, the same string the notification shows as its
        // title.
        val channel = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel(appName)
        assertNull(channel.sound)
        assertFalse(channel.canShowBadge())

        val initialiser = object : AppInitialiser() {
            override fun isAppInitialised() = true
            override fun initialiseApp() = Unit
        }
        WidgetManager.appStateMonitor = initialiser
        assertTrue(WidgetManager.isAppInitialised())
        initialiser.appInitialised()
        assertTrue(shadowOf(service).isStoppedBySelf)
        WidgetManager.appStateMonitor = null
    }
}
