/*
 * Covers the playback notification with a stream engine double behind Player. setUp configures and
 * starts Player and reports Wi-Fi; tearDown clears it down. Each test starts playback, lets
 * background work settle, and then binds PlayerService itself as the system would. It reads the
 * notification's single action and sends its intents straight to onStartCommand. The action
 * strings all take the form of the service class name followed by a suffix such as ".action.STOP".
 * The action helper strips the class name, and the second test builds an intent the same way.
 */
package com.renvolia.framework.player

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.cast.CastRouteManager
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The playback notification: the PlayerService that Player binds carries it in the foreground, its
 * buttons follow the playback state and the source (live stops, on-demand pauses) and reach the
 * player through the service, and clearing the player down removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerNotificationTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val engine = StreamEngineDouble()
    /**
     * The shadow of the system notification manager lists every notification that is posted.
     */
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // The engine double stands in as the IP streaming provider behind the cast route manager.
        Player.config = PlayerConfig(
            playerProviderRouter = CastRouteManager(ipStreamingPlayerProvider = engine),
            lifecycleManager = null
        )
        Player.init(context)
        // This makes the active network report Wi-Fi transport before anything plays.
        onWifi()
    }

    @After
    fun tearDown() = Player.clearDown()

    private fun onWifi() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are attached to whatever network is currently active.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Twenty rounds of draining the main looper with a 10 ms sleep give work on other threads
     * about 200 ms to post back.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun action(notification: Notification): String? =
        shadowOf(notification.actions.single().actionIntent).savedIntent.action?.removePrefix(PlayerService::class.java.name)

    /** PlayerService as the system hands it to Player's bindService. */
    private fun bind(): PlayerService =
        Robolectric.buildService(PlayerService::class.java).create().get().apply { onBind(Intent(this, PlayerService::class.java)) }

    @Test
    fun liveStationNotificationIsForegroundAndItsStopButtonStopsThePlayer() {
        Player.play(DefaultService(theId = "one", theTitle = "Station one").apply {
            addSource(DefaultService.IpSource(DefaultService.IpSource.MediaStream("http://localhost/one.mp3", "audio/mpeg"), null))
        })
        settle()
        val service = bind()
        val foreground = shadowOf(service).lastForegroundNotification
        assertEquals("Station one", foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(".action.STOP", action(foreground))

        // The stop intent taken from the notification is delivered as if the button had been
        // pressed.
        service.onStartCommand(shadowOf(foreground.actions.single().actionIntent).savedIntent, 0, 1)
        settle()
        assertEquals(PlaybackState.STOPPED, Player.playbackState)
        // Stopped is dismissible: the service leaves the foreground, the notification offers play.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertEquals(".action.PLAY", action(notifications.allNotifications.single()))

        Player.clearDown()
        // Clearing the player down removes the notification it posted.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun onDemandNotificationOffersPauseWhilePlayingAndPlayWhilePaused() {
        Player.play(DefaultService(theId = "ep", theTitle = "Episode", theDuration = 60_000L).apply {
            addSource(DefaultService.OfflineSource(DefaultService.OfflineSource.OfflineMediaStream("http://localhost/ep.mp3", "audio/mpeg"), null))
        })
        settle()
        val service = bind()
        Player.pause()
        settle()
        assertEquals(".action.PLAY", action(notifications.allNotifications.single()))
        // A paused on-demand item drops the foreground flag, so its notification can be dismissed.
        assertFalse(notifications.allNotifications.single().flags and Notification.FLAG_FOREGROUND_SERVICE != 0)

        // The intent is built in the same class-name-plus-suffix form the notification uses.
        service.onStartCommand(Intent(PlayerService::class.java.name + ".action.PLAY"), 0, 1)
        settle()
        assertEquals(PlaybackState.PLAYING, Player.playbackState)
        // Once playing again, the service is back in the foreground and the notification offers
        // pause.
        assertEquals(".action.PAUSE", action(shadowOf(service).lastForegroundNotification))
    }
}
