package upload

import com.obleno.core.rad.RadBatchLoader
import com.obleno.core.rad.RadSessionUploader
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.Executors

/**
 * Stored RAD events of one tracking URL become one upload session: its JSON (written by the
 * RadAudioSessionModel adapter) holds one audio session per session id and top-level params, each
 * with its events, and that JSON is what the tracking server receives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RadSessionBatchTest {
    private val executor = Executors.newSingleThreadExecutor()
    private val server = MockWebServer()

    private fun <T> offMain(block: () -> T): T = executor.submit<T> { block() }.get()

    @After
    fun tearDown() {
        BackgroundJobManager.cleanup()
        BackgroundJobManager.uploadSessions.clear()
        offMain { WorkScheduler.db?.close() }
        WorkScheduler.db = null
        server.shutdown()
    }

    @Test
    fun storedEventsAreUploadedAsAudioSessions() {
        WorkScheduler.setup(RuntimeEnvironment.getApplication(), 1209600)
        val url = server.url("/rad").toString()
        val top = mapOf("podcast" to "p")
        WorkScheduler.storeEvent(url, "session-1", RadEvent(0.0, "00:00:00", top, mapOf("n" to 0), Date()))
        WorkScheduler.storeEvent(url, "session-1", RadEvent(5.0, "00:00:05", top, mapOf("n" to 1), Date()))
        WorkScheduler.storeEvent(url, "session-2", RadEvent(9.0, "00:00:09", top, mapOf("n" to 2), Date()))
        val until = System.currentTimeMillis() + 5000
        while (offMain { WorkScheduler.db!!.radEventDao().allEvents.size } < 3 && System.currentTimeMillis() < until) Thread.sleep(20)

        offMain { runBlocking { RadBatchLoader()() } }

        val session = BackgroundJobManager.uploadSessions.single()
        assertEquals(url, session.url)
        assertEquals(3, session.listEventsId.size)
        val audioSessions = JSONObject(session.content).getJSONArray("audioSessions")
        val bySession = (0 until audioSessions.length()).map { audioSessions.getJSONObject(it) }.associateBy { it.getString("sessionId") }
        assertEquals(setOf("session-1", "session-2"), bySession.keys)
        assertEquals(2, bySession.getValue("session-1").getJSONArray("events").length())
        assertEquals("p", bySession.getValue("session-2").getString("podcast"))

        server.enqueue(MockResponse().setResponseCode(200))
        session.job?.cancel()
        offMain { runBlocking { RadSessionUploader(session)() } }
        assertEquals(session.content, server.takeRequest().body.readUtf8())
    }

    @Test
    fun aPollingPassLoadsTheStoredEventsIntoAnUploadSession() {
        WorkScheduler.setup(RuntimeEnvironment.getApplication(), 1209600)
        val url = server.url("/rad").toString()
        WorkScheduler.storeEvent(url, "session-1", RadEvent(0.0, "00:00:00", mapOf("podcast" to "p"), mapOf("n" to 0), Date()))
        val until = System.currentTimeMillis() + 5000
        while (offMain { WorkScheduler.db!!.radEventDao().allEvents.size } < 1 && System.currentTimeMillis() < until) Thread.sleep(20)

        val task = CleanupScheduleTask()
        task.run()
        PollingHandler.handler.removeCallbacks(task)

        val loaded = System.currentTimeMillis() + 5000
        while (BackgroundJobManager.uploadSessions.isEmpty() && System.currentTimeMillis() < loaded) Thread.sleep(20)
        val session = BackgroundJobManager.uploadSessions.single()
        assertEquals(url, session.url)
        assertEquals(1, session.listEventsId.size)
    }
}
