package com.obleno.core.download

import androidx.work.Data
import androidx.work.ListenableWorker
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.LogType
import logging.SdkLogger
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class PodcastDownloadTask(private val url: String, private val worker: DownloadWorker, private val filePath: String){

    /**
     * Turns any exception from download into a logged failure result, with I/O errors logged under
     * their own message, so callers get a Result rather than a thrown error.
     */
    suspend fun run(): ListenableWorker.Result {
        return try {
            download()
        } catch (iOException: IOException) {
            SdkLogger.log(LogType.e, "DownloadWorker", "i/o exception downloading podcast $iOException")
            ListenableWorker.Result.failure()
        } catch (ex: Exception) {
            SdkLogger.log(LogType.e, "DownloadWorker", "exception downloading podcast $ex")
            return ListenableWorker.Result.failure()
        }
    }

    /**
     * Streams the response body into filePath and publishes progress through the worker between
     * the first report and the last.
     */
    private suspend fun download(): ListenableWorker.Result {
        val urlObj = URL(url)

        val urlConnection = urlObj.openConnection() as HttpURLConnection
        urlConnection.connect()

        // contentLength is -1 when the server sends no length, so every report then carries -1 as
        // fileLength.
        val fileLength = urlConnection.contentLength.toLong()

        // download the file
        when (urlConnection.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // Opening FileOutputStream with append false truncates any existing file at
                // filePath before writing.
                BufferedInputStream(urlConnection.inputStream).use { input ->
                    FileOutputStream(filePath, false).use { output ->

                        val dataBuffer = ByteArray(4096)
                        var bytesRead: Int
                        var total: Long = 0
                        var progress: Long = 0
                        // progress is reported every 100 KiB
                        val bucketIncrease = 100 * 1024

                        report(0, fileLength, "success")
                        // read returns -1 at end of stream; the also block stores each chunk size
                        // in bytesRead before the comparison.
                        while (input.read(dataBuffer, 0, dataBuffer.size).also { bytesRead = it } != -1) {
                            total += bytesRead.toLong()
                            progress += bytesRead
                            output.write(dataBuffer, 0, bytesRead)
                            // Stop is checked only after the chunk is written, so the file keeps
                            // every byte read so far.
                            if (worker.isStopped) {
                                report(total, fileLength, "cancel")
                                break
                            } else if (progress >= bucketIncrease) {
                                // Subtracting rather than zeroing keeps the overshoot, e.g.
                                // progress 103000 reports and carries 600 into the next bucket.
                                progress -= bucketIncrease.toLong()
                                report(total, fileLength, "success")
                            }
                        }
                        output.flush()
                    }

                }
            }

            else -> {
                return ListenableWorker.Result.failure()
            }
        }

        // notify finish
        report(fileLength, fileLength, "finish")
        urlConnection.disconnect()

        return ListenableWorker.Result.success()
    }

    /**
     * total is Any because the first call passes an Int 0, while later calls pass Long totals.
     */
    private suspend fun report(total: Any, fileLength: Long, status: String){
        val progressData = Data.Builder()
        progressData.put("total", total)
        progressData.put("fileLength", fileLength)
        progressData.put("status", status)
        val data = progressData.build()
        worker.setProgress(data)
    }
}
