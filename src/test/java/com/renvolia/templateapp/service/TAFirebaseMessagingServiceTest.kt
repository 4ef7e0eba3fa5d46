/*
 * Covers both routes a push takes into the app: a notification message handed straight to the
 * messaging service, and the worker that a news push enqueues. The first test builds the
 * RemoteMessage from a Bundle of raw message keys and reads the single posted notification from
 * the shadow NotificationManager. The second test builds WorkerParameters by hand, with an
 * executor that runs work inline and with mocked task executor and updaters, then waits on the
 * worker's future.
 */
package com.renvolia.templateapp.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.workDataOf
import com.google.firebase.messaging.RemoteMessage
import com.renvolia.templateapp.start.AppHostTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** Push messages: the manifest's messaging service, created as the system does, shows a message's notification. */
@RunWith(AppHostTestRunner::class)
class TAFirebaseMessagingServiceTest {

    @Test
    fun aPushMessageShowsItsTitleAndBody() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(TAFirebaseMessagingService::class.java).create().get()

        // A message arrives as Firebase delivers it: a notification part with a title and a body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1234567890")
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Ferry strike")
            putString("gcm.notification.body", "No sailings after six")
        }))

        // single() also fails the test if the message posted more than one notification, or none.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Ferry strike", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("No sailings after six", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aNewsPushFinishesItsWork() {
        val app = RuntimeEnvironment.getApplication()
        // The worker a "rss" push enqueues, with the input data that push gives it.
        val input = workDataOf(
            "worker_job_title" to PushResolverWorker.JOB_TITLE, "type" to "rss",
            "feedUrl" to "https://example.com/news.xml", "itemId" to "a1",
            "title" to "Ferry strike", "body" to "No sailings after six"
        )
        // Built with an empty tag list and default runtime extras; the Executor runs each task
        // immediately on the calling thread.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executor { it.run() }, mock(TaskExecutor::class.java), WorkerFactory.getDefaultWorkerFactory(),
            mock(ProgressUpdater::class.java), mock(ForegroundUpdater::class.java)
        )

        // startWork returns a future. get waits at most five seconds and throws a TimeoutException
        // if the worker has not finished by then, which fails the test.
        val result = PushResolverWorker(app, params).startWork().get(5, TimeUnit.SECONDS)

        assertEquals(ListenableWorker.Result.success(), result)
    }
}
