/*
 * Drives the podcast manager against a local MockWebServer whose dispatcher acts as both the
 * stream host and the metadata host. A ranged request to a podcast path answers 206 with the
 * session cookie. The manager must read that cookie before it asks /metadata for the ad breaks, as
 * VAST XML or as JSON depending on useVast. Each test calls play, then pumps the main looper until
 * the fake player has loaded a URL or the listener has heard an event. It then checks the recorded
 * requests, the player's loaded URLs and the listener's event log. Setup initializes the app
 * context and the SDK events before any manager is built, and teardown undoes both.
 */
package app.podcast

import ad.playback.TestAdPlayer
import android.net.Uri
import android.os.Looper
import android.util.Base64
import app.core2.SdkEvents
import app.sdk.core.AppContextHolder
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.podcast.AdPodcastManager
import com.ad.core.podcast.AdPodcastManagerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The podcast manager asks the stream server (a local one) for a listening session and the
 * podcast's ads, plays the podcast with its ad breaks, and fires a break's impression when the
 * podcast reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OblenoPodcastManagerTest {
    private val server = MockWebServer()
    /**
     * The server's dispatcher threads write to this list while the test thread reads it, so it is
     * a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * This is sent as Set-Cookie on the ranged stream response; setting it to null makes the
     * server answer with no session.
     */
    private var sessionCookie: String? = "AISSessionId=sess-1; Path=/"
    /**
     * This is served as the /metadata body, so each test fills it before calling play.
     */
    private var metadataBody = ""
    /**
     * The ad breaks are placed on this 120 s timeline.
     */
    private val player = TestAdPlayer().apply { duration = 120.0 }
    private val events = CopyOnWriteArrayList<String>()


    /**
     * Only the callbacks the tests assert on are recorded, as short strings in events, so the
     * order of start, break and error callbacks can be compared as one list.
     */
    private val listener = object : AdPodcastManager.Listener {
        override fun didFinishPlayingUrl(adPodcastManager: AdPodcastManager, url: Uri) {}
        override fun onError(adPodcastManager: AdPodcastManager, error: Error) { events += "error: ${error.message}" }
        override fun onPlayHeadReport(adPodcastManager: AdPodcastManager, elapsedSec: Double, durationSec: Double) {}
        override fun didPausePlayingUrl(adPodcastManager: AdPodcastManager, url: Uri) {}
        override fun didResumePlayingUrl(adPodcastManager: AdPodcastManager, url: Uri) {}
        override fun willStartPlayingUrl(adPodcastManager: AdPodcastManager, url: Uri, adBaseManager: AdBaseManager?) { events += "start" }
        override fun adBreakStarted(adPodcastManager: AdPodcastManager, adBaseManager: AdBaseManager) { events += "break started" }
        override fun adBreakEnded(adPodcastManager: AdPodcastManager, adBaseManager: AdBaseManager) { events += "break ended" }
    }

    @Before
    fun setUp() {
        AppContextHolder.initialize(RuntimeEnvironment.getApplication())
        SdkEvents.initialize("player-1")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path!!
                return when {
                    path.startsWith("/metadata") -> MockResponse().setBody(metadataBody)
                    // Only the ranged probe of the stream gets the session cookie; a podcast
                    // request without a Range header falls to the empty 200 below.
                    path.startsWith("/podcast/") && request.getHeader("Range") != null ->
                        MockResponse().setResponseCode(206).apply { sessionCookie?.let { addHeader("Set-Cookie", it) } }
                    else -> MockResponse()
                }
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
        SdkEvents.cleanup()
        AppContextHolder.cleanup()
    }

    private fun manager(useVast: Boolean) =
        OblenoPodcastManager(AdPodcastManagerSettings.Builder().adPlayerInstance(player).build()).also {
            it.useVast = useVast
            it.addListener(listener)
        }

    /**
     * Network work runs on other threads and posts its results to the main looper, which
     * Robolectric runs only when idled. This loop idles it every 20 ms until the condition holds
     * or 10 s pass.
     */
    private fun pumpUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle runs any work posted after the condition turned true, so the assertions
        // see its effects. After a timeout the test fails on its assertions instead.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun episode() = Uri.parse("http://127.0.0.1:${server.port}/podcast/ep1.mp3")

    @Test
    fun streamedPodcastPlaysWithItsVastBreaksAndFiresTheImpression() {
        // The fixture's __BASE__ placeholders become this server's address, so tracking URLs such
        // as /imp/a come back here and appear in requests.
        metadataBody = javaClass.getResource("/vast/podcast_breaks.xml")!!.readText()
            .replace("__BASE__", "http://127.0.0.1:${server.port}")
        val manager = manager(useVast = true)
        manager.play(episode())
        pumpUntil { player.loaded.isNotEmpty() }

        // The session comes from the stream's cookie; the VAST is asked for with it, with reporting.
        val metadata = requests.first { it.path!!.startsWith("/metadata") }
        val query = Uri.parse(metadata.path)
        assertEquals("true", query.getQueryParameter("reporting"))
        assertEquals("sess-1", query.getQueryParameter("listeningSessionID"))
        assertEquals("xml", query.getQueryParameter("type"))
        assertEquals("AISSessionId=sess-1", metadata.getHeader("Cookie"))
        // The player gets the podcast's own (decorated) stream, and the breaks are in place.
        assertTrue(player.loaded.single().startsWith(episode().toString()))
        assertEquals(listOf("ad-a", "ad-b"), manager.adBreakManager!!.getAdBreaks().map { it.adData.id })
        assertEquals(listOf("start"), events)

        // Playing on at 35 s is inside the first break (30 s + 15 s): it starts and its impression goes out.
        player.currentTime = 35.0
        // Telling the player's listeners that playback has started is what makes the manager
        // compare the playhead with the breaks.
        player.listeners.forEach { it.onPlay() }
        // The impression goes out asynchronously, so the test waits for its request instead of
        // asserting at once.
        pumpUntil { requests.any { it.path == "/imp/a" } }
        assertTrue(requests.any { it.path == "/imp/a" })
        assertEquals(listOf("start", "break started"), events)
        manager.cleanup()
    }

    @Test
    fun smcMetadataBecomesTheAdBreaks() {
        // Encodes without line wrapping, so each encoded piece stays on one line inside the
        // metadata string.
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
        // Each key=value pair is Base64-encoded separately, and the pieces are joined by commas
        // after the "adwData=" prefix. The whole string is then URL-encoded into the second JSON
        // entry.
        val adContext = "adwData=" + listOf("duration=15000", "adId=ad-1", "ctx=abc").joinToString(",") { b64(it) }
        metadataBody = """{"metadataList":[{"start":"0","metadata":"title=Episode 1"},""" +
            """{"start":"90000","metadata":"${URLEncoder.encode(adContext, "UTF-8")}"}]}"""
        val manager = manager(useVast = false)
        manager.play(episode())
        pumpUntil { player.loaded.isNotEmpty() }

        val metadata = Uri.parse(requests.first { it.path!!.startsWith("/metadata") }.path)
        // With useVast off, the metadata request asks for JSON without reporting, the reverse of
        // the VAST test.
        assertEquals("false", metadata.getQueryParameter("reporting"))
        assertEquals("json", metadata.getQueryParameter("type"))
        // The title entry is no ad; the ad entry starts at 90 s and lasts 15 s, with its context.
        val breaks = manager.adBreakManager!!.getAdBreaks()
        assertEquals(listOf("ad-1"), breaks.map { it.adData.id })
        // The entry's start is in milliseconds, so "90000" becomes a position of 90.0 s;
        // duration=15000 likewise becomes 15.0 s below.
        assertEquals(90.0, breaks.single().position.value!!, 0.0)
        assertEquals(15.0, breaks.single().adData.duration!!, 0.0)
        assertEquals("abc", breaks.single().context)
        manager.cleanup()
    }

    @Test
    fun streamWithoutSessionIdPlaysNothingAndTellsTheListener() {
        sessionCookie = null
        val manager = manager(useVast = true)
        manager.play(episode())
        // With no session there is never a load to wait for, so the wait ends on the first
        // listener event.
        pumpUntil { events.isNotEmpty() }

        assertTrue(events.single(), events.single().startsWith("error: error fetching sessionId"))
        assertTrue(player.loaded.isEmpty())
        // Without a session ID the metadata request is never made.
        assertTrue(requests.none { it.path!!.startsWith("/metadata") })
        manager.cleanup()
    }
}
