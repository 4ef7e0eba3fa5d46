/*
 * Exercises the Mercury event pipeline end to end. EventSyncScheduler saves events into
 * MercuryEventDatabase, and MercuryEventSyncWorker, built by hand with WorkerParameters and run
 * with doWork, posts them as a protobuf EventFrameV2 to a MockWebServer. The outcome of the POST
 * decides both the worker's result and whether the rows are deleted. All database and worker calls
 * go through offMain on one shared executor, which also serves WorkManager and the worker's task
 * executor.
 */
package com.obleno.mercury

import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.multiprocess.RemoteWorkManager
import com.obleno.mercury.events.proto.EventFrameV2
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import mercury.event.EventSyncScheduler
import mercury.event2.MercuryEvent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors

/** Mercury events are kept in the event database until the sync worker has posted them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MercuryEventSyncTest {
    private val server = MockWebServer()
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // WorkManager can be initialized only once per process, so later tests reuse the first
        // configuration and its executor.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(executor).build())
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Dropping the database instance makes the next test open a new one instead of reusing
        // this test's instance.
        offMain { MercuryEventDatabase.destroyInstance() }
    }

    /** Database work must run off the main thread, which is the test's thread under Robolectric. */
    private fun <T> offMain(block: () -> T): T = executor.submit<T> { block() }.get()

    private fun event(type: String, payload: String) =
        MercuryEvent(0, UUID.randomUUID().toString(), type, payload.toByteArray(), "fields".toByteArray())

    private fun worker(url: String): MercuryEventSyncWorker {
        // The endpoint reaches the worker only through its input data, under mercury_endpoint. The
        // progress and foreground updaters throw, so any such report would fail the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("mercury_endpoint", url).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("not reported") }, ForegroundUpdater { _, _, _ -> error("not reported") }
        )
        // The worker is built directly rather than enqueued, so doWork runs synchronously and its
        // Result can be asserted.
        return MercuryEventSyncWorker(context, params)
    }

    private fun database() = MercuryEventDatabase.getDatabase(context)

    private companion object {
        /** One worker thread for the whole run, since WorkManager keeps its configuration per process. */
        val executor = Executors.newSingleThreadExecutor()
    }

    @Test
    fun storedEventsAreUploadedInOneFrameAndThenDeleted() {
        val scheduler = EventSyncScheduler(server.url("/events").toString(), database(),
            RemoteWorkManager.getInstance(context), 10)
        val first = event("sxmp_pax_beta1_media_ad_lifecycle", "start")
        val second = event("sxmp_pax_beta1_media_ad_lifecycle", "complete")
        offMain { scheduler.saveEvents(arrayListOf(first, second)) }
        assertEquals(2, offMain { database().eventDao().getAll() }.size)

        // The response is queued before doWork, because the worker posts during that call.
        server.enqueue(MockResponse().setResponseCode(200).setBody("ok"))
        val result = offMain { worker(server.url("/events").toString()).doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("application/octet-stream", request.getHeader("Content-Type"))
        // The body is the raw bytes of one EventFrameV2, so both saved events travel in a single
        // request, in the order they were saved.
        val frame = EventFrameV2.parseFrom(request.body.readByteArray())
        assertEquals(listOf(first.uuid, second.uuid), frame.eventsList.map { it.eventUuid })
        // The payload arrives as encoded text of the stored bytes, whereas clientFields stays a
        // byte string.
        assertEquals("c3RhcnQ=", frame.eventsList[0].payload)
        assertEquals("fields", frame.eventsList[1].clientFields.toStringUtf8())
        // Only after the 200 answer are the uploaded rows removed.
        assertEquals(0, offMain { database().eventDao().getAll() }.size)
    }

    @Test
    fun aRefusedUploadKeepsTheEventsAndIsRetried() {
        // The event is inserted through the DAO, bypassing the scheduler, so only the worker's
        // failure path is exercised.
        offMain { database().eventDao().insert(event("sxmp_pax_beta1_media_ad_lifecycle", "start")) }
        server.enqueue(MockResponse().setResponseCode(500))

        val result = offMain { worker(server.url("/events").toString()).doWork() }

        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals(1, offMain { database().eventDao().getAll() }.size)
    }

    @Test
    fun withoutAWorkManagerNothingIsStored() {
        // A null work manager makes saveEvents store nothing at all.
        val scheduler = EventSyncScheduler(server.url("/events").toString(), database(), null, 1)
        offMain { scheduler.saveEvents(arrayListOf(event("sxmp_pax_beta1_media_ad_lifecycle", "start"))) }
        assertEquals(0, offMain { database().eventDao().getAll() }.size)
    }
}
