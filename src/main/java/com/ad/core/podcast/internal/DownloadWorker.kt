/*
 * Runs one podcast download as a WorkManager job. doWork reads a source URL and a target path from
 * the input data, then passes both, along with the worker itself, to PodcastDownloadTask. It
 * returns whatever result that task's run produces.
 */
package com.ad.core.podcast.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obleno.core.download.PodcastDownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        const val TAG = "DownloadWorker"

        const val DOWNLOADED = "total"
        const val FILE_LENGTH = "fileLength"
        const val STATUS = "status"
        const val ERROR = "error"
        const val STATUS_FINISH = "finish"
        const val STATUS_CANCEL = "cancel"
        const val STATUS_ERROR = "error"
        const val STATUS_SUCCESS = "success"

        // input data
        const val FROM_URL = "from"
        const val TO_FILE = "to"
    }

    override suspend fun doWork(): Result {
        // A missing key ends the job with failure, which WorkManager does not retry.
        val from = inputData.getString(FROM_URL) ?: return Result.failure()
        val to = inputData.getString(TO_FILE) ?: return Result.failure()

        // The download runs on the IO dispatcher instead of the worker's default dispatcher.
        return withContext(Dispatchers.IO) {
            PodcastDownloadTask(
                url = from,
                filePath = to,
                worker = this@DownloadWorker
            ).run()
        }
    }
}
