/*
 * Tests TrackingDao on an in-memory Room copy of the core database. Main-thread queries are
 * allowed, so each call runs synchronously in the test. event() builds an EventModel in which only
 * the tracking URL, trigger time and lock value vary. The tests insert rows, then check what the
 * fetch, URL listing, unlock, delete and pruning queries return or remove.
 */
package app.tracking.db

import androidx.room.Room
import com.obleno.core.db.internal.OblenoCoreDatabase
import model.EventModel
import model.SessionModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Podcast tracking events and sessions kept in the core database: unsent events are handed out
 * per tracking URL until they are locked, and old rows are pruned by age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingDaoTest {
    private lateinit var db: OblenoCoreDatabase
    private lateinit var dao: TrackingDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OblenoCoreDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.radEventDao()
    }

    @After
    fun tearDown() = db.close()

    private fun event(url: String, triggered: Long, locked: Long = 0) =
        EventModel(0, "s1", url, "00:00:05", triggered, "{}", "{\"a\":\"1\"}", locked)

    @Test
    fun lockedEventsAreHeldBackUntilUnlocked() {
        dao.insert(event("http://127.0.0.1/t", 1000))
        dao.insert(event("http://127.0.0.1/t", 2000))
        // The nonzero lock value marks this row as locked.
        dao.insert(event("http://127.0.0.1/t", 3000, locked = 50))
        dao.insert(event("http://127.0.0.1/other", 1000))

        // Each URL appears once, although "t" has three rows.
        assertEquals(listOf("http://127.0.0.1/t", "http://127.0.0.1/other").sorted(), dao.trackingUrls.sorted())
        // The locked one is not offered, and the limit caps the batch.
        assertEquals(2, dao.fetchEventsByTrackingUrl("http://127.0.0.1/t", 10).size)
        assertEquals(1, dao.fetchEventsByTrackingUrl("http://127.0.0.1/t", 1).size)

        dao.unlockEvents()
        val all = dao.fetchEventsByTrackingUrl("http://127.0.0.1/t", 10)
        assertEquals(3, all.size)

        // Once every row for a URL is deleted, that URL drops out of trackingUrls.
        dao.deleteEventsFromList(all.map { it.id })
        assertEquals(listOf("http://127.0.0.1/other"), dao.trackingUrls)
    }

    @Test
    fun oldRowsArePrunedAndSessionsReplacedByUrl() {
        dao.insert(event("u", triggered = 1000))
        dao.insert(event("u", triggered = 9000))
        dao.insert(SessionModel("podcast", "s1", 0, 1000))
        dao.insert(SessionModel("podcast", "s2", 0, 9000))

        // One session per podcast URL: the second insert replaces the first.
        assertEquals("s2", dao.findSession("podcast").sessionId)

        // Older than 5000 at time 10000: only the event triggered at 1000 goes.
        dao.deleteOlderEvents(5000, 10000)
        assertEquals(listOf(9000L), dao.allEvents.map { it.triggerTimestamp })

        // The cutoff is 10000 − 500 = 9500, and s2's timestamp of 9000 is older, so s2 goes too.
        dao.deleteOlderSessions(500, 10000)
        assertNull(dao.findSession("podcast"))
    }
}
