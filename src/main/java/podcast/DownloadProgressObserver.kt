/*
 * Turns WorkManager updates for one download job into listener callbacks and a completion result.
 * For each WorkInfo it first reads the progress data and reports an error status as a failure or a
 * success status as byte progress. It then checks the state: FAILED and CANCELLED mark the asset
 * failed, and SUCCEEDED renames <localPath>.part to localPath and marks it ready. Once the work is
 * finished, the observer removes itself from the LiveData, so no later update reaches it.
 */
package podcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.ad.core.podcast.DownloadState
import com.ad.core.podcast.DownloadableAsset as DownloadItem
import java.io.File

class DownloadProgressObserver(
    private val download: DownloadItem, private val manager: AdDownloadManager,
    private val completion: (Boolean) -> Unit, private val localPath: String,
    private val liveData: LiveData<WorkInfo>
) :
    Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo) {
        workInfo ?: return

        // Progress fields default to 0 when the worker has not set them; a success status passes
        // them to listeners as the total and downloaded byte counts.
        val bytesDownloaded = workInfo.progress.getLong("fileLength", 0);
        val bytesTotal = workInfo.progress.getLong("total", 0);
        val msg = workInfo.progress.getString("status");
        if (msg == "error") {
            val err = workInfo.progress.getString("error")
            download.state = DownloadState.failed
            download.expectedContentLength = bytesTotal
            manager.listenerList.forEach {
                it.didReceive(
                    manager.adPodcastManager, Error(err), download
                )
            }
        } else if (msg == "success") {
            download.state = DownloadState.downloading
            download.expectedContentLength = bytesDownloaded
            manager.listenerList.forEach {
                it.didDownload(
                    manager.adPodcastManager, bytesTotal, bytesDownloaded, download
                )
            }
        }

        // Each terminal state calls completion before notifying listeners; ENQUEUED, RUNNING and
        // BLOCKED fall through to the no-op branch.
        when (workInfo.state) {
            WorkInfo.State.FAILED -> {
                download.state = DownloadState.failed
                completion(false)
                manager.listenerList.forEach {
                    it.didReceive(
                        manager.adPodcastManager, Error("download failed"), download
                    )
                }
            }
            WorkInfo.State.CANCELLED -> {
                download.state = DownloadState.failed
                completion(false)
                manager.listenerList.forEach {
                    it.didReceive(
                        manager.adPodcastManager, Error("download canceled"), download
                    )
                }
            }

            WorkInfo.State.SUCCEEDED -> {
                download.state = DownloadState.ready
                // The worker writes into a ".part" file; move it to its final place
                val f = File("$localPath.part")
                f.renameTo(File(localPath))
                completion(true)
                manager.listenerList.forEach {
                    it.didFinishDownload(
                        manager.adPodcastManager, download
                    )
                }
            }
            else -> {
                // noop
            }

        }
        // Removing the observer here ends the observeForever registration made by
        // AdDownloadManager, which would otherwise keep this object alive.
        if (workInfo.state.isFinished) {
            liveData.removeObserver(this)
        }
    }
}
