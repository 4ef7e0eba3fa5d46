/*
 * Schedules podcast asset downloads as WorkManager jobs and lets callers stop or delete them.
 * startDownloadFile builds a one-time DownloadWorker request whose network, battery, charging and
 * storage constraints follow the configured conditions. It enqueues the request as unique work
 * named after the destination path and hands the job's WorkInfo LiveData to a
 * DownloadProgressObserver, which notifies the listeners and the completion callback. Stop and
 * delete cancel that same unique work name, so they must get the same Uri that was passed as to.
 */
package podcast

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ad.core.podcast.DownloadCondition
import com.ad.core.podcast.DownloadState
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.LogType
import com.ad.core.podcast.AdPodcastManager
import com.ad.core.podcast.AdPodcastManagerDownloadListener as DownloadListener
import com.ad.core.podcast.DownloadableAsset as DownloadItem
import logging.SdkLogger
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class AdDownloadManager(
    var context: Context, podcastManager: AdPodcastManager,
    var conditions: Set<DownloadCondition>?){

    internal val adPodcastManager = podcastManager
    /**
     * Copy-on-write, so the observer can iterate it on every WorkInfo update while listeners are
     * added or removed; addIfAbsent keeps each listener at most once.
     */
    internal val listenerList = CopyOnWriteArrayList<DownloadListener>()

    fun addListener(listener: DownloadListener) {
        listenerList.addIfAbsent(listener)
    }

    fun cleanup() {
        listenerList.clear()
    }

    /**
     * Cancels the unique work first so a running download stops, then removes both the partial
     * .part file and the finished file at location, whichever exist.
     */
    fun deleteDownloadFile(location: Uri) {
        SdkLogger.log(LogType.i, "Download manager:", "Delete: $location")
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())

        val part = File("$location.part")
        SdkLogger.log(LogType.i, "Remove", "$part")
        if (part.exists()) {
            part.delete()
        }
        val f = File("$location")
        SdkLogger.log(LogType.i, "Remove", "$f")
        if (f.exists()) {
            f.delete()
        }
    }

    fun removeListener(listener: DownloadListener) {
        listenerList.remove(listener)
    }
    fun startDownloadFile(url: Uri, decoratedUrl: Uri, to: Uri, completion: (Boolean) -> Unit) {
        val destination = "$to"

        // The worker downloads into "<destination>.part"; the observer renames it on success
        val data = Data.Builder().putString("from", "$decoratedUrl").putString("to", "$destination.part")
            .build()
        val constraintBuilder = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
        // With null conditions only a connected network is required; a NotRoaming entry replaces
        // the CONNECTED requirement with NOT_ROAMING.
        conditions?.also {
            constraintBuilder
                .setRequiresBatteryNotLow(it.contains(DownloadCondition.BatteryNotLow))
                .setRequiresCharging(it.contains(DownloadCondition.OnlyWhenCharging))
                .setRequiresStorageNotLow(it.contains(DownloadCondition.StorageNotLow))
                .also { builder ->
                    if (it.contains(DownloadCondition.NotRoaming)) {
                        builder.setRequiredNetworkType(NetworkType.NOT_ROAMING)
                    }
                }
        }

        val constraints = constraintBuilder.build()
        val newTask = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(0, TimeUnit.SECONDS)
            .setInputData(data)
            .build()

        // For a content Uri the resolver reports the type; otherwise it comes from the URL's
        // extension, e.g. .../episode.mp3 gives mp3 and then audio/mpeg. A null result falls back
        // to unknown.
        val mimeType = if ("content" == url.scheme) {
            val cr = context.contentResolver
            cr.getType(url)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }

        val _mimeType = mimeType ?: "unknown"
        val download = DownloadItem(url, _mimeType, 0, DownloadState.downloading, to)

        // REPLACE cancels any earlier download to the same destination, and that download's
        // observer then sees CANCELLED and calls its completion with false.
        WorkManager.getInstance(context).enqueueUniqueWork(
            destination, ExistingWorkPolicy.REPLACE,
            newTask
        )

        val observer = WorkManager.getInstance(context).getWorkInfoByIdLiveData(newTask.id)

        val progressObserver =  DownloadProgressObserver(download, this, completion, destination, observer)
        // observeForever has to run on the main thread; the observer detaches itself once the work
        // reaches a finished state.
        observer.observeForever(progressObserver)
    }

    fun stopDownloadFile(location: Uri) {
        SdkLogger.log(LogType.i, "Download manager:", "Stop: $location")
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())
    }

    companion object {
        const val TAG = "AdPodcastDownloadManager"
    }

}
