/*
 * Starts a MockWebServer for each test and points a FeedConfig at it, with the raw resource as the
 * shipped fallback and caching optional. configFeed wraps an HttpFeedProvider in a ConfigFeed
 * whose loading strategy the test picks, with a load-error limit of 1. startFeedSync runs the load
 * and the parse within the calling coroutine scope. Responses are queued in the order they will be
 * served, and the recorded requests are read back to check headers, request counts and conditional
 * requests. The last two tests call the provider directly to inspect its raw stream and success
 * flag.
 */
package app.feed.http

import android.app.Application
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.R
import feed.xml.ConfigFeed
import feedmanager.FeedManagerConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The config feed as the core loads it: HttpFeedProvider fetches it from a local server (or falls
 * back to the copy shipped in res/raw) and ConfigFeed parses it into the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpFeedTest {

    /**
     * Each test instance gets a new server, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // Both the context holder and Feed are initialised before any feed is built.
        ContextHolder.init(app)
        Feed.init(app)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The Authorization header is expected to be Basic followed by this credential string exactly
     * as given.
     */
    private fun feedConfig(cache: Boolean) = FeedConfig(
        feedName = "ConfigFeed",
        url = server.url("/android_config.xml").toString(),
        res = R.raw.android_config,
        headerBuilder = DefaultHeaderBuilder(contentType = "aim", base64AccessCredentials = "dXNlcjpwYXNz"),
        cache = cache
    )

    /**
     * maxLoadErrors is 1 on every feed, and with this limit the error test expects two requests in
     * total.
     */
    private fun configFeed(cache: Boolean, strategy: LoadingStrategy) = ConfigFeed(
        FeedManagerConfig(feedProvider = HttpFeedProvider(feedConfig(cache))).apply { loadingStrategy = strategy; maxLoadErrors = 1 }
    )

    @Test
    fun `config is fetched with the app headers and parsed`() = runBlocking {
        server.enqueue(MockResponse().setBody("""<config><app disabled="true" minAppVersionCode="7"/></config>"""))

        val result = configFeed(cache = false, strategy = LoadingStrategy.NETWORK_ONLY).startFeedSync(this)

        assertEquals(true, result.successful)
        assertEquals(200, result.responseCode)
        assertEquals("true", result.data?.getValue("app", "disabled"))
        assertEquals("7", result.data?.getValue("app", "minAppVersionCode"))
        // The queued response is taken back as the recorded request so its method and headers can
        // be checked.
        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("Basic dXNlcjpwYXNz", request.getHeader("Authorization"))
        assertEquals("aim", request.getHeader("Content-Type"))
        assertEquals("Android", request.getHeader("AIM-App-Platform"))
    }

    @Test
    fun `a server error is retried then falls back to the shipped config`() = runBlocking {
        // Two 500 responses are queued to match the two requests expected.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }

        val result = configFeed(cache = false, strategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK).startFeedSync(this)

        assertEquals(2, server.requestCount)
        assertEquals(500, result.responseCode)
        // The result keeps the last response code, 500, yet counts as successful because its data
        // comes from the res/raw copy, where minAndroidAPI is 21.
        assertEquals(true, result.successful)
        assertEquals("21", result.data?.getValue("app", "minAndroidAPI"))
    }

    @Test
    fun `an unchanged feed is answered 304 and read from the cache`() = runBlocking {
        // The first response carries an ETag, and the second request is expected to send it back
        // in If-None-Match.
        server.enqueue(MockResponse().setHeader("ETag", "\"v1\"").setBody("""<config><app disabled="false" minAppVersionCode="3"/></config>"""))
        server.enqueue(MockResponse().setResponseCode(304))

        val first = configFeed(cache = true, strategy = LoadingStrategy.NETWORK_ONLY).startFeedSync(this)
        assertEquals("3", first.data?.getValue("app", "minAppVersionCode"))
        // The first request has no stored ETag, so it must send no If-None-Match.
        assertNull(server.takeRequest().getHeader("If-None-Match"))

        val second = configFeed(cache = true, strategy = LoadingStrategy.NETWORK_ONLY).startFeedSync(this)
        assertEquals("\"v1\"", server.takeRequest().getHeader("If-None-Match"))
        assertEquals(304, second.responseCode)
        assertTrue(second.successful == true)
        // A 304 has no body, so the value 3 must come from the cached first response.
        assertEquals("3", second.data?.getValue("app", "minAppVersionCode"))
    }

    @Test
    fun `a stream held from one load reads its whole body while a second load of the feed is answered in part`() {
        val body = """<config><app disabled="false" minAppVersionCode="3"/></config>"""
        server.enqueue(MockResponse().setBody(body))
        // The second response has a different body and is cut off during that body. Reading the
        // held stream fully and getting the first body shows it is unaffected by the second load.
        server.enqueue(MockResponse().setBody(body.replace("3", "4")).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val feed = configFeed(cache = true, strategy = LoadingStrategy.NETWORK_ONLY)

        // The first load's stream is held open and unread while a second provider loads the same
        // feed.
        val held = HttpFeedProvider(feedConfig(cache = true)).start(feed).inputStream!!
        HttpFeedProvider(feedConfig(cache = true)).start(feed)

        assertEquals(2, server.requestCount)
        assertEquals(body, held.reader().readText())
    }

    @Test
    fun `a cached load cut off during the body is not successful`() {
        server.enqueue(MockResponse().setBody("""<config><app disabled="false" minAppVersionCode="3"/></config>""")
            .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val feed = configFeed(cache = true, strategy = LoadingStrategy.NETWORK_ONLY)

        // With caching on, a body that is cut off mid-way must report successful as false.
        assertEquals(false, HttpFeedProvider(feedConfig(cache = true)).start(feed).successful)
    }
}
