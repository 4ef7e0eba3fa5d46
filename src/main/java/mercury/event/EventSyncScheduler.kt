/*
 * Stores events in the local database and asks WorkManager to upload them through a sync worker. A
 * shared atomic counter tracks events saved since the last enqueue. saveEvents raises it and calls
 * enqueueSync at the threshold, which resets it.
 */
package mercury.event

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker

import mercury.event2.MercuryEvent

import java.util.concurrent.atomic.AtomicInteger

internal class EventSyncScheduler(
    private val mercuryEndpoint: String,
    private val database: MercuryEventDatabase,
    private val workManager: RemoteWorkManager?,
    private val threshold: Int,
) {

    /**
     * Atomic, so concurrent saveEvents calls count correctly.
     */
    private val pendingCount = AtomicInteger(0)

    fun enqueueSync() {
        pendingCount.set(0)

        val syncConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workData = Data.Builder()
            .putString("mercury_endpoint", mercuryEndpoint)
            .build()

        val syncRequest = OneTimeWorkRequest.Builder(MercuryEventSyncWorker::class.java)
            .addTag("mercury")
            .setInputData(workData)
            .setConstraints(syncConstraints)
            .build()

        // With KEEP, a sync already queued or running under this name is left as is, and this
        // request is dropped.
        workManager?.beginUniqueWork(
            "obleno_mercury_sync",
            ExistingWorkPolicy.KEEP,
            syncRequest
        )
            ?.enqueue()
    }

    /**
     * Stores the events and schedules a sync once the number of stored events reaches the threshold.
     */
    fun saveEvents(events: ArrayList<MercuryEvent>) {
        // With no work manager, events are neither stored nor counted.
        if (workManager == null) {
            return
        }

        database.eventDao().insert(*events.toTypedArray())

        // Example: with threshold 10 and 7 pending, a batch of 4 gives 11, so a sync is enqueued
        // and the count returns to 0.
        if (pendingCount.addAndGet(events.size) >= threshold) {
            enqueueSync()
        }
    }
}
