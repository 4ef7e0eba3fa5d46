/*
 * Calls RadSessionUploader directly on hand-built upload sessions. The outcome is read from what
 * the local server received and from BackgroundJobManager.uploadSessions, the shared list that
 * holds sessions still awaiting delivery. Each response is queued before its upload runs, because
 * the server answers requests in queue order. tearDown clears the shared list so that sessions do
 * not carry over between tests.
 */
package upload

import com.obleno.core.rad.RadSessionUploader
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A RAD upload session is POSTed to its tracking URL (a local server here): a 2xx or 4xx answer
 * ends the session, a 5xx keeps it for a later retry until its retries are used up, and a redirect
 * is followed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RadUploadTest {
    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        BackgroundJobManager.uploadSessions.clear()
        server.shutdown()
    }

    /**
     * Builds a session for a path on the local server with the given retry count, a fixed JSON
     * body and two event ids, and adds it to the shared list. The assertions then check whether it
     * is still there.
     */
    private fun session(path: String, retryCount: Int = 0) =
        UploadSession(server.url(path).toString(), retryCount, 0, "{\"audioSessions\":[]}", listOf(1, 2), null)
            .also { BackgroundJobManager.uploadSessions.add(it) }

    @Test
    fun uploadFollowsRedirectAndEndsTheSessionOnSuccess() {
        // The 302 answers the first request, to /rad. The 200 answers the redirected request to
        // /final and ends the session.
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/final"))
        server.enqueue(MockResponse().setResponseCode(200))
        val s = session("/rad")
        runBlocking { RadSessionUploader(s)() }

        val first = server.takeRequest()
        assertEquals("POST", first.method)
        // Headers and body are read from the first request, the one sent to /rad before the
        // redirect.
        assertEquals("3.4", first.getHeader("X-RAD-Version"))
        assertEquals("{\"audioSessions\":[]}", first.body.readUtf8())
        assertEquals("/final", server.takeRequest().path)
        assertFalse(BackgroundJobManager.uploadSessions.contains(s))
    }

    @Test
    fun serverErrorKeepsTheSessionUntilItsRetriesAreUsedUp() {
        server.enqueue(MockResponse().setResponseCode(503))
        val s = session("/rad")
        runBlocking { RadSessionUploader(s)() }
        // A 5xx keeps the session listed, raises its retryCount from 0 to 1 and sets a
        // lastRetryTimestamp.
        assertTrue(BackgroundJobManager.uploadSessions.contains(s))
        assertEquals(1, s.retryCount)
        assertTrue(s.lastRetryTimestamp > 0)

        server.enqueue(MockResponse().setResponseCode(500))
        // This session starts at BackgroundJobManager.retryCount, so one more server error uses up
        // its retries and it is dropped from the list.
        val last = session("/rad", retryCount = BackgroundJobManager.retryCount)
        runBlocking { RadSessionUploader(last)() }
        assertFalse(BackgroundJobManager.uploadSessions.contains(last))

        // A 4xx answer drops the events at once, without a retry.
        server.enqueue(MockResponse().setResponseCode(404))
        val rejected = session("/rad")
        runBlocking { RadSessionUploader(rejected)() }
        assertFalse(BackgroundJobManager.uploadSessions.contains(rejected))
    }
}
