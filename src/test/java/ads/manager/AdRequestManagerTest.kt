/*
 * Runs AdRequestManager against a MockWebServer that serves the VAST wrapper and inline resources.
 * In both, __BASE__ is rewritten to the server's own origin, so the wrapper's next URL leads back
 * to the same server. Every request path is recorded in arrival order to show which fetches
 * happened. request() waits on the main looper until the callback has stored the manager and error
 * pair, or until ten seconds pass.
 */
package ads.manager

import android.os.Looper
import com.ad.core.adFetcher.AdRequest
import com.ad.core.adManager.AdManager
import com.obleno.common.SDKError
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's ad fetch: an ad request follows its wrapper to the inline ad at the ad server (a local
 * one) and hands on an ad manager holding that ad; a host the SDK does not serve is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdRequestManagerTest {
    private val server = MockWebServer()
    /**
     * Copy-on-write because the dispatcher runs on the server's threads while the test reads the
     * list.
     */
    private val paths = CopyOnWriteArrayList<String>()
    private var result: Pair<AdManager?, Error?>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths += path
                // Any other path gets an empty 200 response rather than an error code.
                val file = when (path) {
                    "/vast/wrapper" -> "wrapper.xml"
                    "/vast/inline" -> "inline_linear.xml"
                    else -> return MockResponse()
                }
                return MockResponse().setBody(javaClass.getResource("/vast/$file")!!.readText()
                    .replace("__BASE__", "http://localhost:${server.port}"))
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun request(url: String) {
        AdRequestManager(AdRequest.Builder().withUrlString(url).build()).requestAds { manager, error -> result = manager to error }
        val until = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun wrapperIsFollowedToTheInlineAd() {
        request("http://localhost:${server.port}/vast/wrapper")

        // result!! fails the test with a NullPointerException if the callback did not arrive
        // within the wait.
        val (manager, error) = result!!
        assertNull(error)
        assertEquals(listOf("/vast/wrapper", "/vast/inline"), paths.toList())
        assertEquals(listOf("ad-1"), manager!!.ads.map { it.id })
    }

    @Test
    fun hostOutsideTheServedOnesIsRefused() {
        // An empty paths list afterwards shows that the host was refused before any request
        // reached the server.
        request("http://ads.elsewhere.test/vast/wrapper")

        val (manager, error) = result!!
        assertNull(manager)
        assertEquals(SDKError.SDKErrorCode.UNSUPPORTED_HOST, (error as SDKError).sdkErrorCode)
        assertEquals(emptyList<String>(), paths.toList())
    }
}
