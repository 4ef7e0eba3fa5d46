/*
 * Wraps the Room store of events and sessions. Until setup builds db, every call does nothing:
 * getSession returns null, fetchBatchEvents returns an empty map and storeEvent returns false.
 * fetchBatchEvents first purges rows older than expireEventsTime. It then takes up to batchSize
 * events for each tracking URL, stamps each with a lock time and returns them grouped by URL. DAO
 * calls run synchronously on the caller's thread, except for storeEvent, cleanup and the cleanup
 * that setup starts, which launch on IO.
 */
package upload

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obleno.common.Utils
import com.obleno.core.db.internal.OblenoCoreDatabase as RadEventDatabase
import com.obleno.core.rad.RadDatabaseReset
import com.obleno.core.rad.RadEventCleanup
import com.obleno.core.rad.RadEventInsert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.EventModel
import model.SessionModel

internal object WorkScheduler {
    internal var db: RadEventDatabase? = null
    /**
     * Expiry window in seconds, compared against the current time in seconds; setup replaces it.
     */
    internal var expireEventsTime: Long = 1209600

    internal fun deleteExpiredEvents() {
        db?.let {
            val currentTime = Utils.getCurrentTimeMillis() / 1000
            it.radEventDao().deleteOlderSessions(expireEventsTime, currentTime)
            it.radEventDao().deleteOlderEvents(expireEventsTime, currentTime)
        }
    }

    internal fun unlockEvents() {
        db?.radEventDao()?.unlockEvents()
    }

    fun cleanup(appContext: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            RadDatabaseReset(appContext)()
        }
    }

    fun fetchBatchEvents(batchSize: Int): Map<String, List<EventModel>> {
        val finalList = mutableMapOf<String, List<EventModel>>()
        val currentTime = Utils.getCurrentTimeMillis() / 1000
        db?.let {
            it.radEventDao().deleteOlderSessions(expireEventsTime, currentTime)
            it.radEventDao().deleteOlderEvents(expireEventsTime, currentTime)
            val trackingUrls = it.radEventDao().getTrackingUrls()
            trackingUrls?.forEach { trackingUrl ->
                val listEvents =
                        it.radEventDao().fetchEventsByTrackingUrl(trackingUrl, batchSize)
                listEvents?.let { events ->
                    finalList[trackingUrl] = events
                    // One lock time in seconds is shared by every event in this URL's batch, and
                    // each row is updated separately.
                    val lockTime = Utils.getCurrentTimeMillis() / 1000
                    events.forEach { event ->
                        event.lockedTimestamp = lockTime
                        it.radEventDao().update(event)
                    }
                }
            }
        }
        return finalList
    }

    fun getSession(podcastUrl: String): SessionModel? {
        db?.let {
            val sessionModel = it.radEventDao().findSession(podcastUrl)
            if (sessionModel != null) {
                return sessionModel
            }
        }

        return null
    }

    fun insertSession(session: SessionModel): Boolean {
        db?.let {
            it.radEventDao().insert(session)
        }
        return true
    }

    fun removeEventsList(eventList: List<Int>) {
        db?.let {
            it.radEventDao().deleteEventsFromList(eventList)
        }
    }

    fun setup(context: Context?, expireEventsTime: Long) {
        WorkScheduler.expireEventsTime = expireEventsTime
        // Builds the database once; later calls only change expireEventsTime.
        if (db == null && context != null) {
            // Schema changes without a migration wipe the stored rows instead of failing.
            db =
                    Room.databaseBuilder(context, RadEventDatabase::class.java, "obleno-rad-database.db")
                            .enableMultiInstanceInvalidation().fallbackToDestructiveMigration()
                            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).build()
            CoroutineScope(Dispatchers.IO).launch {
                RadEventCleanup()()
            }
        }
    }

    fun storeEvent(trackingUrl: String, sessionId: String, event: RadEvent): Boolean {
        // Returns true as soon as the insert is launched, before it runs; a null trigger time is
        // passed as 0.
        return db?.let {
            val triggerTimeStamp = event.triggerTimeStamp?.time ?: 0
            CoroutineScope(Dispatchers.IO).launch {
                RadEventInsert(event, it, sessionId, trackingUrl, triggerTimeStamp)()
            }
            true
        }
                ?: false
    }

    fun updateSession(session: SessionModel): Boolean {
        db?.let {
            it.radEventDao().update(session)
        }
        return true
    }
}
