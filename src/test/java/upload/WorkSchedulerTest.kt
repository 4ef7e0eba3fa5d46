/*
 * Exercises WorkScheduler against a real RAD database opened by setup on the Robolectric
 * application. The tests cover storing events, handing them out in batches per URL, unlocking them
 * with RadEventCleanup, storing sessions, and renewing podcast session ids with
 * RadSessionIdFetcher. Every database call goes through offMain. WorkScheduler is shared by all
 * tests, so tearDown closes its database and clears db, and each test calls setup again.
 */
package upload

import com.obleno.core.rad.RadEventCleanup
import com.obleno.core.rad.RadSessionIdFetcher
import kotlinx.coroutines.runBlocking
import model.SessionModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.Executors

/**
 * Podcast RAD events go into the RAD database and are handed out per tracking URL in batches; a
 * handed-out event stays locked until the cleanup unlocks it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkSchedulerTest {
    private val executor = Executors.newSingleThreadExecutor()

    /** Database work must run off the main thread, which is the test's thread under Robolectric. */
    private fun <T> offMain(block: () -> T): T = executor.submit<T> { block() }.get()

    @After
    fun tearDown() {
        offMain { WorkScheduler.db?.close() }
        WorkScheduler.db = null
    }

    /**
     * Polls the row count every 20 ms for up to five seconds. On timeout it returns quietly, which
     * leaves the later assertions to fail.
     */
    private fun waitForEvents(count: Int) {
        val until = System.currentTimeMillis() + 5000
        while (offMain { WorkScheduler.db!!.radEventDao().allEvents.size } < count && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    @Test
    fun storedEventsAreBatchedAndLockedUntilCleanup() {
        WorkScheduler.setup(RuntimeEnvironment.getApplication(), 1209600)
        val url = "http://127.0.0.1/rad"
        repeat(3) { i ->
            val event = RadEvent(i * 5.0, "00:00:0$i", mapOf("podcast" to "p"), mapOf("n" to i), Date())
            assertTrue(WorkScheduler.storeEvent(url, "session-1", event))
        }
        waitForEvents(3)

        // With three events stored, a batch size of 2 hands out two of them, grouped under their
        // URL.
        val first = offMain { WorkScheduler.fetchBatchEvents(2) }
        // Each event is stored by its own coroutine, so their order is not fixed.
        assertEquals(2, first[url]!!.size)
        assertEquals("session-1", first[url]!![0].sessionId)
        val byTime = first[url]!!.associateBy { it.eventTime }
        // This runs only when the 00:00:01 event is in this batch. The number 1 stored in its
        // params reads back from toMap as the string "1".
        byTime["00:00:01"]?.let { assertEquals("1", it.toMap()["n"]) }
        // The two handed out are locked: only the third is left for the next batch.
        val second = offMain { WorkScheduler.fetchBatchEvents(2) }[url]!!.map { it.eventTime }
        // Together, the two batches hand out each event exactly once: their sorted times cover all
        // three.
        assertEquals(listOf("00:00:00", "00:00:01", "00:00:02"), (first[url]!!.map { it.eventTime } + second).sorted())

        // Cleanup unlocks the handed-out events, so a batch of 2 again finds 2 available.
        offMain { runBlocking { RadEventCleanup()() } }
        assertEquals(2, offMain { WorkScheduler.fetchBatchEvents(2) }[url]!!.size)

        // Sessions are stored and read back under their podcast URL key.
        offMain { WorkScheduler.insertSession(SessionModel("podcast-url", "session-1", 0, 0)) }
        assertEquals("session-1", offMain { WorkScheduler.getSession("podcast-url") }!!.sessionId)
    }

    /**
     * The fetcher passes the id to a callback, which stores it in id. The fetch runs inside
     * runBlocking on the executor before id is read.
     */
    private fun sessionIdAt(time: Long): String {
        var id = ""
        offMain { runBlocking { RadSessionIdFetcher("podcast-1", { id = it }, time)() } }
        return id
    }

    @Test
    fun podcastSessionIdIsKeptWithinTheTimeoutThenRenewed() {
        WorkScheduler.setup(RuntimeEnvironment.getApplication(), 1209600)
        // The timeout is 100, compared against the seconds-based times passed to the fetcher
        // below.
        TimeoutSettings.setup(100)
        // Session times are in seconds since the epoch, as the scheduler's expiry reads them.
        val start = System.currentTimeMillis() / 1000
        val first = sessionIdAt(start)
        // 50 seconds after the start lies within the timeout, so the same id comes back.
        assertEquals(first, sessionIdAt(start + 50))
        // start + 150 is not before the session start plus the timeout (100): a new session begins.
        val renewed = sessionIdAt(start + 150)
        assertNotEquals(first, renewed)
        // The renewed id is also the one stored for podcast-1.
        assertEquals(renewed, offMain { WorkScheduler.getSession("podcast-1") }!!.sessionId)
    }
}
