/*
 * Drives a podcast break manager through a fixture VAST document whose tracking URLs point at a
 * local MockWebServer, so that a fired impression can be read back as a request. Each test builds
 * a fresh manager through manager(). That helper parses the fixture, records host callbacks in
 * hostCalls and playback events with their ad ids in states, and then calls setup with the parsed
 * ads. Each test calls activate with the test player before it moves the position, and skipAd's
 * effect is read back from that player's currentTime. Results are checked by the order of host
 * calls, the last recorded events and the request path the server received.
 */
package podcast

import ad.playback.TestAdPlayer
import android.os.Looper
import ad.vast.model.VastContainer
import adhost.AdBreakHost
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdBaseManagerListener
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Podcast ad breaks sit at the positions their VAST extensions give: as the podcast's position moves
 * into a break the break manager starts that ad (host told, impression fired at the ad server, a
 * local one here) and ends it once the position leaves the break; a skip moves the player to the
 * break's end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PodcastAdBreaksTest {
    private val server = MockWebServer()
    /**
     * Host callbacks are kept in arrival order. update calls are recorded too, so the exact-list
     * assertions below also fail if a stray update arrives.
     */
    private val hostCalls = mutableListOf<String>()
    /**
     * Only PlaybackEvent events are kept, each paired with the id of the ad it carries, or null
     * when the event has no ad.
     */
    private val states = mutableListOf<Pair<PlaybackEvent, String?>>()
    /**
     * The same instance is passed to activate as both of its arguments in every test.
     */
    private val player = TestAdPlayer().apply { duration = null }


    private val host = object : AdBreakHost {
        // Always false, so the host never reports an extended ad as playing.
        override fun isPlayingExtendedAd() = false
        override fun onAdBreakStarted() { hostCalls += "started" }
        override fun onAdBreakEnded() { hostCalls += "ended" }
        override fun update() { hostCalls += "update" }
    }

    @Before
    fun setUp() {
        // Every request gets an empty 200 whatever its path, so any fired tracking URL succeeds
        // and stays queued for takeRequest.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setResponseCode(200)
        }
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun manager(): AdDownloadSetup {
        // The fixture's __BASE__ placeholder is replaced by this server's address, so its
        // impression URLs reach the local server.
        val xml = javaClass.getResource("/vast/podcast_breaks.xml")!!.readText()
            .replace("__BASE__", "http://127.0.0.1:${server.port}")
        // build and ads are both forced non-null, so a fixture that fails to parse fails the test
        // here.
        val ads = VastContainer.VastContainerBuilder().vastXMLContentString(xml).build()!!.ads!!
        return AdDownloadSetup(host).apply {
            setListener(object : AdBaseManagerListener {
                override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent) {
                    (event.type as? PlaybackEvent)?.let { states += it to event.ad?.id }
                }
                override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error) {}
            })
            setup(ads)
        }
    }

    /**
     * Polls for up to ten seconds. Each round first drains the Robolectric main looper, so that
     * work posted there runs, and then waits up to 50 ms for a request. It returns the first
     * request's path, or null if none arrives in time.
     */
    private fun firedPath(): String? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            server.takeRequest(50, TimeUnit.MILLISECONDS)?.let { return it.path }
        }
        return null
    }

    @Test
    fun breaksFollowThePodcastPosition() {
        val breaks = manager()
        // Sorted by their positions, whatever the order in the document.
        assertEquals(listOf("ad-a", "ad-b"), breaks.getAdBreaks().map { it.adData.id })
        // Each break also keeps the context from its extension, in the same sorted order.
        assertEquals(listOf("ctx-a", "ctx-b"), breaks.getAdBreaks().map { it.context })

        breaks.activate(player, player)
        // Position 10 lies before the first break, so no host call is made.
        breaks.updateAdBreakIfNeeded(10.0)
        assertEquals(emptyList<String>(), hostCalls)

        // 35 falls inside the first break (30 to 45), so that break starts. The host hears
        // started, the manager reports DidStartPlaying for ad-a, and the impression request
        // reaches /imp/a.
        breaks.updateAdBreakIfNeeded(35.0)
        assertEquals(listOf("started"), hostCalls)
        assertEquals(PlaybackEvent.DidStartPlaying to "ad-a", states.last())
        assertEquals("/imp/a", firedPath())

        // 45 is the first break's end (30 + 15): it ends there and no other break starts.
        breaks.updateAdBreakIfNeeded(45.0)
        // Leaving the break gives exactly one ended call, then DidFinishPlaying followed by
        // Completed for ad-a.
        assertEquals(listOf("started", "ended"), hostCalls)
        assertEquals(listOf(PlaybackEvent.DidFinishPlaying to "ad-a", PlaybackEvent.Completed to "ad-a"), states.takeLast(2))
    }

    @Test
    fun skippingABreakMovesThePlayerToItsEnd() {
        val breaks = manager()
        breaks.activate(player, player)
        // 61 lies inside the second break. Skipping it sets the player's currentTime to 75, that
        // break's end, and reports DidSkip for ad-b.
        breaks.updateAdBreakIfNeeded(61.0)
        breaks.skipAd()

        assertEquals(75.0, player.currentTime, 0.0)
        assertEquals(PlaybackEvent.DidSkip to "ad-b", states.last())
    }

    @Test
    fun removingTheExtendedAdAgainKeepsTheBreaks() {
        val breaks = manager()
        breaks.activate(player, player)
        // An extended ad is inserted with the second break's ad data and then removed twice. The
        // repeated removal must leave the breaks as they were.
        breaks.insertExtendedAd(TestAdPlayer(), breaks.getAdBreaks()[1].adData, true)
        breaks.removeExtendedAd()
        breaks.removeExtendedAd()

        assertEquals(listOf("ad-a", "ad-b"), breaks.getAdBreaks().map { it.adData.id })
    }
}
