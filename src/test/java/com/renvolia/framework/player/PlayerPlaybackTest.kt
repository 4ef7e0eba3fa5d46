/*
 * Drives the Player singleton under Robolectric, with StreamEngineDouble as the engine behind the
 * IP route. The tests check which stream URL is chosen for each network, how playback state
 * reaches listeners, how PlayerService intents pause or stop playback, and how load errors are
 * retried. Each test sets a network transport through the shadowed connectivity service, starts
 * playback, then polls with settle until the engine has been called. setUp configures and
 * initialises Player and registers the listener; tearDown clears Player down so the next test
 * starts fresh.
 */
package com.renvolia.framework.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.cast.CastRouteManager
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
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
import player.core.PlayerEventListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerPlaybackTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The double is handed to the route manager in setUp, so every stream Player starts lands in
     * engine.played.
     */
    private val engine = StreamEngineDouble()
    /**
     * Only PLAYBACK events are kept, so the ERROR events sent by engine.fail never appear here.
     */
    private val states = mutableListOf<PlaybackState>()
    private val listener = object : PlayerEventListener {
        override fun playerEventReceived(event: AIMPlayerEvent) {
            if (event.event == AIMPlayerEvent.PlayerEvent.PLAYBACK) states += event.playbackState
        }
    }

    @Before
    fun setUp() {
        // The config is assigned before Player.init so that init runs with the double as the IP
        // streaming provider.
        Player.config = PlayerConfig(
            playerProviderRouter = CastRouteManager(ipStreamingPlayerProvider = engine),
            lifecycleManager = null
        )
        Player.init(context)
        Player.addPlayerEventListener(listener)
    }

    /**
     * Player is process-wide state, so clearDown stops the config, listener and playback of one
     * test from reaching the next.
     */
    @After
    fun tearDown() = Player.clearDown()

    /**
     * Gives the active network a single transport type; the first test shows WIFI selecting the HQ
     * stream and CELLULAR the LQ stream.
     */
    private fun onNetwork(transport: Int) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until the playlist step (on the IO pool) has handed the stream on. */
    private fun settle(until: () -> Boolean) {
        // At most 200 rounds of 10 ms sleep, about two seconds; on timeout it returns quietly and
        // leaves the failure to the asserts that follow.
        repeat(200) {
            // Idling runs the posted main-thread work, and the sleep gives the IO pool time to
            // finish before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * A live station with one IP source holding both qualities; the double records the URLs
     * without fetching them.
     */
    private fun station(id: String) = DefaultService(theId = id, theTitle = "Station $id").apply {
        addSource(
            DefaultService.IpSource(
                theHqStream = DefaultService.IpSource.MediaStream("http://localhost/$id/hq.mp3", "audio/mpeg"),
                theLqStream = DefaultService.IpSource.MediaStream("http://localhost/$id/lq.mp3", "audio/mpeg")
            )
        )
    }

    /**
     * An on-demand item with an offline source and a 60000 ms duration, unlike the live station,
     * which cannot pause.
     */
    private fun episode(id: String) = DefaultService(theId = id, theTitle = "Episode $id", theDuration = 60_000L).apply {
        addSource(
            DefaultService.OfflineSource(
                theHqStream = DefaultService.OfflineSource.OfflineMediaStream("http://localhost/$id.mp3", "audio/mpeg"),
                theLqStream = DefaultService.OfflineSource.OfflineMediaStream("http://localhost/$id-lq.mp3", "audio/mpeg")
            )
        )
    }

    @Test
    fun stationPlaysItsHqStreamOnWifiAndItsLqStreamOnMobile_stateReachesListeners() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        val one = station("one")
        val two = station("two")
        Player.play(listOf(one, two), 0)
        // Waits for both the engine call and the listener, because the PLAYING state reaches
        // listeners separately from the play call.
        settle { engine.played.isNotEmpty() && PlaybackState.PLAYING in states }
        assertEquals(listOf<String?>("http://localhost/one/hq.mp3"), engine.played)
        assertEquals(one, Player.currentService)
        assertEquals(PlaybackState.PLAYING, Player.playbackState)
        assertTrue(states.contains(PlaybackState.PLAYING))

        // The transport is switched before skipping, so the second station is chosen on mobile and
        // plays "two/lq".
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        Player.skipForward()
        settle { engine.played.size == 2 }
        assertEquals("http://localhost/two/lq.mp3", engine.played[1])
        assertEquals(two, Player.currentService)

        // A live stream cannot pause: the service's PAUSE action stops it.
        Robolectric.buildService(PlayerService::class.java, Intent(PlayerService::class.java.name + ".action.PAUSE"))
            .create().startCommand(0, 1)
        // lastOrNull is used because the list could be empty while the stop is still pending.
        settle { states.lastOrNull() == PlaybackState.STOPPED }
        assertEquals(PlaybackState.STOPPED, states.last())
    }

    @Test
    fun onDemandItemPausesAndResumesThroughThePlayerService() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        Player.play(episode("ep1"))
        settle { PlaybackState.PLAYING in states }
        assertEquals(listOf<String?>("http://localhost/ep1.mp3"), engine.played)

        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        service.onStartCommand(Intent(PlayerService::class.java.name + ".action.PAUSE"), 0, 1)
        // states.last() cannot throw here: the earlier settle already saw PLAYING in the list.
        settle { states.last() == PlaybackState.PAUSED }
        assertEquals(PlaybackState.PAUSED, Player.playbackState)

        // Start id 2 follows the earlier PAUSE intent's id 1.
        service.onStartCommand(Intent(PlayerService::class.java.name + ".action.PLAY"), 0, 2)
        settle { states.last() == PlaybackState.PLAYING }
        assertEquals(PlaybackState.PLAYING, Player.playbackState)
        // Resumed on the same bearer, not started again.
        assertEquals(1, engine.played.size)
    }

    @Test
    fun failingStreamIsRetriedThenTheOtherQualityPlays() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        // Marking the HQ URL broken makes the double answer BUFFERING instead of PLAYING, and each
        // engine.fail() then reports an error.
        engine.broken += "http://localhost/three/hq.mp3"
        Player.play(station("three"))
        settle { engine.played.size == 1 }
        // maxLoadErrors (2) retries of the HQ stream, then the LQ stream of the same source.
        repeat(3) { engine.fail(); settle { engine.played.size == it + 2 } }
        // Trace: the first play puts one HQ entry in played; the three fails raise the size to 2,
        // 3 and 4, adding two more HQ entries and then the LQ entry.
        assertEquals(
            listOf<String?>(
                "http://localhost/three/hq.mp3", "http://localhost/three/hq.mp3",
                "http://localhost/three/hq.mp3", "http://localhost/three/lq.mp3"
            ),
            engine.played
        )
        // The LQ URL is not broken, so this play reaches PLAYING.
        settle { states.lastOrNull() == PlaybackState.PLAYING }
        assertEquals(PlaybackState.PLAYING, Player.playbackState)
    }

    @Test
    fun stopDuringARetryKeepsTheStreamStopped() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        engine.broken += "http://localhost/four/hq.mp3"
        Player.play(station("four"))
        settle { engine.played.size == 1 }
        // After a fail a retry would add a second entry to played; stopping before the main looper
        // is idled must leave just the first.
        engine.fail()
        Player.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("http://localhost/four/hq.mp3"), engine.played)
    }
}
