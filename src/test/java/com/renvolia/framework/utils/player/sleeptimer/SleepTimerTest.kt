/*
 * Drives the real Player and SleepTimer singletons under Robolectric, using an engine double, and
 * checks what the timer does to playback and which events its listener sees. setUp routes
 * streaming to the engine and initialises the player. It reports Wi-Fi as the active network's
 * transport through the shadowed connectivity manager, then gives the timer a config bound to
 * Player and registers the listener. tearDown undoes this in reverse order. The listener appends
 * each event kind to a list in arrival order, and waitFor pumps the main looper so that posted
 * timer and player work runs while the test thread waits.
 */
package com.renvolia.framework.utils.player.sleeptimer

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.cast.CastRouteManager
import app.sleeptimer2.SleepTimerListener
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.StreamEngineDouble
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The sleep timer as App.kt configures it (SleepTimerConfig(Player)): when it runs out it pauses
 * the player and reports STOPPED.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepTimerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val engine = StreamEngineDouble()
    /**
     * JUnit creates a new test instance for each method, so each test starts with an empty list;
     * only the event kind is kept, in the order it arrived.
     */
    private val events = mutableListOf<AIMSleepTimerEvent.Event>()
    private val listener = object : SleepTimerListener {
        override fun sleepTimerEventReceived(event: AIMSleepTimerEvent) { events += event.event }
        // Left empty because the tests check event kinds, not the countdown values.
        override fun timeUpdated(remaining: Long, elapsed: Long) {}
    }

    @Before
    fun setUp() {
        // Routes IP streaming to the engine double, so the second test can see what playback was
        // asked for through engine.played.
        Player.config = PlayerConfig(playerProviderRouter = CastRouteManager(ipStreamingPlayerProvider = engine), lifecycleManager = null)
        Player.init(context)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Binding the timer to Player is what lets it pause playback when it runs out in the first
        // test.
        SleepTimer.config = SleepTimerConfig(Player)
        SleepTimer.addSleepTimerEventListener(listener)
    }

    @After
    fun tearDown() {
        SleepTimer.removeSleepTimerEventListener(listener)
        // The timer and player are objects shared across tests, so stopping the timer and clearing
        // the player keeps a running countdown or a playing episode out of the next test.
        SleepTimer.stop()
        Player.clearDown()
    }

    /**
     * Polls until the condition holds or timeoutMs has passed, idling the main looper each round
     * so posted work runs. With 3_000 ms and 20 ms sleeps that is at most about 150 rounds. On
     * timeout it returns without failing, and the caller's own assertion reports the failure.
     */
    private fun waitFor(timeoutMs: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun `running out pauses playback and stops the timer`() {
        // 600_000 ms is ten minutes, far longer than the one-second timer, so the pause can only
        // come from the timer and not from the episode ending.
        val episode = DefaultService(theId = "ep", theTitle = "Episode", theDuration = 600_000L).apply {
            addSource(DefaultService.OfflineSource(
                theHqStream = DefaultService.OfflineSource.OfflineMediaStream("http://localhost/ep.mp3", "audio/mpeg"),
                theLqStream = DefaultService.OfflineSource.OfflineMediaStream("http://localhost/ep-lq.mp3", "audio/mpeg")))
        }
        Player.play(episode)
        waitFor(3_000) { Player.playbackState == PlaybackState.PLAYING }
        assertEquals(PlaybackState.PLAYING, Player.playbackState)

        // One second. duration reports the value it was given while the timer is active, and -1
        // once it has run out, as asserted below.
        SleepTimer.start(1_000)
        assertTrue(SleepTimer.isActive)
        assertEquals(1_000, SleepTimer.duration)
        // Allows five times the timer's length for the pause to come through the looper.
        waitFor(5_000) { Player.playbackState == PlaybackState.PAUSED }

        assertEquals(PlaybackState.PAUSED, Player.playbackState)
        assertFalse(SleepTimer.isActive)
        assertEquals(-1, SleepTimer.duration)
        assertEquals(AIMSleepTimerEvent.Event.STARTED, events.first())
        assertTrue(AIMSleepTimerEvent.Event.PROGRESS in events)
        assertTrue(AIMSleepTimerEvent.Event.STOPPED in events)
    }

    @Test
    fun `stopping early leaves playback alone`() {
        SleepTimer.start(60_000)
        SleepTimer.stop()
        assertFalse(SleepTimer.isActive)
        // PROGRESS is filtered out because a tick may or may not arrive between start and the
        // immediate stop; what remains must be exactly STARTED, then STOPPED.
        assertEquals(listOf(AIMSleepTimerEvent.Event.STARTED, AIMSleepTimerEvent.Event.STOPPED), events.filter { it != AIMSleepTimerEvent.Event.PROGRESS })
        // Nothing was played in this test, and the engine received nothing, so stopping the timer
        // did not start playback.
        assertEquals(0, engine.played.size)
    }
}
