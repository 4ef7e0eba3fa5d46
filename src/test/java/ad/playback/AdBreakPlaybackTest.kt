/*
 * Drives AdBreakManager against TestAdPlayer and a MockWebServer that answers every request with
 * 200. The VAST ad comes from a test resource whose __BASE__ placeholder points at that server.
 * The listener set in setUp records only playback-event types and errors. Time moves by hand:
 * play() advances the player's play head and the main looper's clock together, and awaitRequests
 * collects the distinct tracking paths that reach the server.
 */
package ad.playback

import android.os.Looper
import ad.vast.model.VastContainer
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdBaseManagerListener
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talrolin.AdCreative
import java.time.Duration

/**
 * An ad break plays a VAST ad on the ad player: the manager announces its states in order, polls
 * the player's play head and fires the impression and the quartile/progress trackings at the ad
 * server (a local one here); a player error fires the ad's error URL with its VAST code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdBreakPlaybackTest {
    private val server = MockWebServer()
    private val player = TestAdPlayer()
    private val manager = AdBreakManager()
    private val states = mutableListOf<PlaybackEvent>()
    private val errors = mutableListOf<Error>()


    @Before
    fun setUp() {
        // A dispatcher rather than queued responses, so any number of tracking requests, in any
        // order, each get 200.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setResponseCode(200)
        }
        server.start()
        manager.setListener(object : AdBaseManagerListener {
            override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent) {
                (event.type as? PlaybackEvent)?.let { states += it }
            }
            override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error) { errors += error }
        })
    }

    @After
    fun tearDown() = server.shutdown()

    private fun ad(): AdCreative {
        // By address: a media URL must look like a web URL (a host name needs a domain) to be playable.
        val base = "http://127.0.0.1:${server.port}"
        // Every media and tracking URL in the resource starts with __BASE__, so after the replace
        // they all target this test's server and port.
        val xml = javaClass.getResource("/vast/inline_linear.xml")!!.readText().replace("__BASE__", base)
        val vastAd = VastContainer.VastContainerBuilder().vastXMLContentString(xml).build()!!.ads!!.single()
        return AdCreative(vastAd.id, vastAd, emptyList())
    }

    /** Lets the main looper and the clock run for [seconds], the player's play head moving with it. */
    private fun play(seconds: Double) {
        // Half-second steps: 30 seconds gives 60 steps. Each step moves currentTime by 0.5 and the
        // looper's clock by 500 ms, so the manager's polling sees the play head pass every
        // quartile.
        repeat((seconds / 0.5).toInt()) {
            player.currentTime += 0.5
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun awaitRequests(count: Int): Set<String> {
        val paths = mutableSetOf<String>()
        val until = System.currentTimeMillis() + 10_000
        // Paths go into a set, so a repeated tracking request counts once. The loop stops at count
        // distinct paths or after ten seconds, and takeRequest returns null when nothing arrives
        // within 50 ms.
        while (paths.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            server.takeRequest(50, java.util.concurrent.TimeUnit.MILLISECONDS)?.path?.let { paths += it }
        }
        return paths
    }

    @Test
    fun adPlaysThroughItsStatesAndFiresImpressionAndTrackings() {
        manager.activate(player)
        manager.insertAd(ad(), 30.0, null, true)
        play(30.0)
        // Iterates a snapshot, so a listener added or removed during onEnded does not change which
        // listeners are told.
        player.listeners.toList().forEach { it.onEnded() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(PlaybackEvent.FirstAdWillInitialize, PlaybackEvent.Initialized, PlaybackEvent.PreparingForPlay,
                PlaybackEvent.ReadyForPlay, PlaybackEvent.DidStartPlaying, PlaybackEvent.DidFinishPlaying, PlaybackEvent.Completed),
            states
        )
        val fired = awaitRequests(7)
        assertEquals(
            setOf("/track/impression", "/track/start", "/track/firstQuartile", "/track/midpoint",
                "/track/thirdQuartile", "/track/progress10", "/track/complete"),
            fired
        )
    }

    @Test
    fun playerErrorFiresTheErrorUrlWithTheVastCode() {
        manager.activate(player)
        manager.insertAd(ad(), 30.0, null, true)
        player.listeners.toList().forEach { it.onError("decoder failed") }

        // The error reaches the listener without the looper being idled. Its error URL, with the
        // VAST code filled in, must be among the first three distinct requests.
        assertEquals("decoder failed", errors.single().message)
        assertTrue(awaitRequests(3).contains("/track/error?code=400"))
    }

    @Test
    fun aSecondBreakReportsItsOwnAd() {
        manager.activate(player)
        manager.insertAd(ad(), 30.0, null, true)
        // Deactivating between breaks means the new listener must see DidStartPlaying only for the
        // second ad; single() fails if the first ad's start also reaches it.
        manager.deactivate()
        val started = mutableListOf<AdEvent>()
        manager.setListener(object : AdBaseManagerListener {
            override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent) {
                if (event.type == PlaybackEvent.DidStartPlaying) started += event
            }
            override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error) {}
        })
        // A fresh AdCreative parsed from the same resource, so only object identity, not content,
        // tells the two ads apart.
        val second = ad()
        manager.activate(player)
        manager.insertAd(second, 30.0, null, true)

        assertSame(second, started.single().ad)
    }
}
