package com.renvolia.framework.download

import android.app.Activity
import android.app.DownloadManager.STATUS_SUCCESSFUL
import android.content.Context
import android.net.Uri
import android.os.Looper
import app.download.DownloadEventListener
import app.download.DownloadRequest2
import app.download.Downloadable
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType
import app.context2.ActivityLifecycleTracker
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.ExecutionMethodType
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType
import com.renvolia.framework.download.android.DownloadProviderAndroid
import com.renvolia.framework.utils.extensions.postRemove
import com.renvolia.framework.utils.extensions.postSet
import androidx.lifecycle.MutableLiveData
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.renvolia.framework.download.android.DownloadConfig as DownloadProviderAndroidConfig
import java.io.File
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A download as the on-demand screens start it (TAActivity.startDownload): with the download
 * config App.init sets (private storage, parallel, the Android download provider, the lifecycle
 * tracker that BaseApplication registers) and the modules' initializers run, the request is queued, the
 * download service starts it on the system download manager, and once that reports the file the
 * download is stored as metadata and listed by the download manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadJobTest {

    class Episode : Downloadable {
        private var fileUri: Uri? = null
        override fun getDownloadFileUrl() = "http://localhost/episode-7.mp3"
        override fun getDownloadTitle() = "episode-7.mp3"
        override fun getDownloadDescription() = "Episode 7"
        override fun getDownloadImageUrl(): String? = null
        override fun getContentSpecificExtras() = hashMapOf<String, Serializable?>("guid" to "7")
        override fun getDownloadFileUri() = fileUri
        override fun setDownloadFileUri(uri: Uri?) { fileUri = uri }
        override fun getDownloadImageUri(): Uri? = null
        override fun setDownloadImageUri(uri: Uri?) {}
    }

    private fun waitFor(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun `a download is queued, run by the service, stored and listed`() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        // the manifest's startup provider runs the modules' initializers (download, process lifecycle)
        app.contentResolver.acquireContentProviderClient("com.renvolia.templateapp.androidx-startup")?.close()
        DownloadManager.config = DownloadConfig(
            storageType = StorageType.PRIVATE,
            executionMethodType = ExecutionMethodType.PARALLEL,
            trackActivityLifecycle = ActivityLifecycleTracker,
            downloadProvider = DownloadProviderAndroid(DownloadProviderAndroidConfig()),
            imageRequestFactory = null
        )
        val events = mutableListOf<DownloadEventType>()
        DownloadManager.addDownloadListener(object : DownloadEventListener {
            override fun downloadEventReceived(event: AIMDownloadEvent) { events += event.event }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the process lifecycle's ON_START (ProcessLifecycleOwner attaches to the first application of a test JVM only)
        ActivityLifecycleTracker.onMoveToForeground()
        val episode = Episode()

        DownloadManager.startDownload(DownloadRequest2("Downloading", content = episode), activity)
        assertTrue(DownloadManager.isRequested(episode))
        // the app is in the foreground: the download service is started for the queue
        assertEquals(DownloadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)

        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        val id = downloads.query(android.app.DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndex("_id")) }
        val request = shadowOf(downloads).getRequest(id)
        val target = File(shadowOf(request).destination.path!!)
        assertEquals(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PODCASTS), target.parentFile)
        target.writeText("audio")
        shadowOf(request).status = STATUS_SUCCESSFUL

        waitFor { DownloadEventType.ALL_REQUESTS_PROCESSED in events }
        assertTrue(DownloadManager.isContentDownloaded(episode))
        assertTrue(DownloadEventType.COMPLETE_SUCCESS in events)
        val stored = DownloadManager.getMetadataFor(episode)
        assertEquals("episode-7.mp3", stored.title)
        assertEquals(Uri.fromFile(target).toString(), stored.uriForContent)
        assertEquals(listOf(stored.id), DownloadManager.metadata.keys.toList())
        assertFalse(DownloadManager.isRequested(episode))
    }

    @Test
    fun `an entry is set and removed on metadata held in a read-only map`() {
        val metadata = MutableLiveData<Map<String, String>>(mapOf("a" to "1"))
        postSet(metadata, "b", "2")
        postRemove(metadata, "a")
        assertEquals(mapOf("b" to "2"), metadata.value)
    }

    @Test
    fun `an observer reading the metadata is not broken by an entry set on a download thread`() {
        val metadata = MutableLiveData<Map<String, String>>()
        postSet(metadata, "a", "1")
        postSet(metadata, "b", "2")
        val reading = metadata.value!!.entries.iterator()
        reading.next()
        Thread { postSet(metadata, "c", "3") }.apply { start(); join() }
        reading.next()
        assertEquals(mapOf("a" to "1", "b" to "2", "c" to "3"), metadata.value)
    }
}
