/*
 * Checks the tracking-URL helpers in two ways: replaceMacros alone, as a pure string rewrite, and
 * ClickUrlFirer firing URLs at a MockWebServer whose answers are queued in order. The firer
 * reports back through a callback, so each firing test pumps the main looper with awaitCallback
 * before it asserts. The server is shut down after every test.
 */
package ad.click

import android.os.Looper
import ad.macro.replaceMacros
import com.ad.core.macro.MacroContext
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Tracking URLs: their VAST macros are expanded from the ad's context, then each is fired with a
 * GET (at a local server here) and the caller hears whether it succeeded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClickUrlFirerTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The request starts and ends on the main looper, which is the test's thread. */
    private fun awaitCallback(results: List<Any>) {
        // Ten-second cap: if the callback never comes, the loop ends and the following single()
        // assertion fails instead of the test hanging.
        val until = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun macrosAreExpandedFromTheContext() {
        val context = MacroContext(timestamp = Date(0), adCount = 3, cacheBusting = 12345678)
        // Covers each macro form: plain brackets, percent-encoded brackets (%5BADCOUNT%5D becomes
        // 3), one with no context value (TRANSACTIONID becomes -1) and an unknown name, which is
        // left as written.
        val url = "http://localhost/t?ts=[TIMESTAMP]&n=%5BADCOUNT%5D&cb=[CACHEBUSTING]&tx=[TRANSACTIONID]&keep=[NOTAMACRO]"
        assertEquals(
            "http://localhost/t?ts=1970-01-01T00%3A00%3A00.000%2B0000&n=3&cb=12345678&tx=-1&keep=[NOTAMACRO]",
            url.replaceMacros(context)
        )
        // Without a context value the cache buster is a fresh 8-digit number.
        assertTrue(Regex("http://localhost/\\?cb=\\d{8}").matches("http://localhost/?cb=[CACHEBUSTING]".replaceMacros(null)))
    }

    @Test
    fun trackingUrlIsFiredWithItsMacrosAndReportsTheOutcome() {
        server.enqueue(MockResponse().setResponseCode(200).setBody("ok"))
        // Queued answers are handed out in order: the first request gets 200, the second gets 404.
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        val results = mutableListOf<Pair<Boolean, String>>()

        ClickUrlFirer.fireWithMacroExpansion(server.url("/imp?n=[ADCOUNT]").toString(), MacroContext(adCount = 2)) { ok, url -> results += ok to url }
        awaitCallback(results)
        assertEquals("/imp?n=2", server.takeRequest().path)
        assertEquals(true to server.url("/imp?n=2").toString(), results.single())

        results.clear()
        ClickUrlFirer.fireWithoutMacroExpansion(server.url("/missing").toString()) { ok, url -> results += ok to url }
        awaitCallback(results)
        assertEquals(false, results.single().first)
        // A refused answer is final: nothing waits for a retry.
        assertTrue(ClickUrlFirer.requestFailMap.isEmpty())
    }
}
