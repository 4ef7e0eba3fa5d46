/*
 * Posts one pending upload session and handles the result by HTTP status. A 2xx or 4xx ends the
 * session. A 5xx is retried until the retry limit is reached, and any other status leaves the
 * session as it is. A finished session is removed from BackgroundJobManager.uploadSessions and its
 * events are deleted through WorkScheduler.
 */
package com.obleno.core.rad

import com.obleno.common.Utils
import com.obleno.common.log.LogType
import logging.SdkLogger
import upload.BackgroundJobManager
import upload.UploadSession
import upload.WorkScheduler

internal class RadSessionUploader(
    private val request: UploadSession
) {
    suspend operator fun invoke() {
        // The body is the session content as bytes, sent with the shared BackgroundJobManager
        // headers and callback; 3000 is passed as a fixed argument.
        val responseCode = Utils.synchronousApiCallWithStatus(
            request.url,
            Utils.HttpMethodEnum.POST,
            BackgroundJobManager.httpHeaders,
            request.content.toByteArray(),
            3000,
            BackgroundJobManager.apiCallback
        )

        for ((k, v) in BackgroundJobManager.httpHeaders) {
            SdkLogger.log(LogType.v, "RadUploadAudioSession", """Header: $k -> $v""")
        }
        // A 4xx is not retried: its events are removed just as on success, but logged as drop
        // instead of ok.
        if (responseCode in 200..299 || responseCode in 400..499) {
            if (responseCode in 200..299) {
                BackgroundJobManager.logAnalytics(request.url, request.listEventsId.size, "ok")
            } else {
                BackgroundJobManager.logAnalytics(request.url, request.listEventsId.size, "drop")
            }
            BackgroundJobManager.uploadSessions -= request
            WorkScheduler.removeEventsList(request.listEventsId)
            SdkLogger.log(LogType.d, "RadUploadAudioSessions", """HTTP status:$responseCode ${request.content}""")
        } else {
            if (responseCode >= 500) {
                SdkLogger.log(LogType.e, "RadUploadAudioSessions error", """HTTP status:$responseCode""")
                // The retry time is stored in seconds, not milliseconds.
                request.lastRetryTimestamp =
                    (Utils.getCurrentTimeMillis() / 1000)
                // This is an equality check on the counter. With retryCount starting at 0 and a
                // limit of 3, four 5xx responses log retry, retry, retry, then fail.
                if (request.retryCount == BackgroundJobManager.retryCount) {
                    BackgroundJobManager.logAnalytics(request.url, request.listEventsId.size, "fail")
                    WorkScheduler.removeEventsList(request.listEventsId)
                    BackgroundJobManager.uploadSessions -= request
                } else {
                    BackgroundJobManager.logAnalytics(request.url, request.listEventsId.size, "retry")
                    request.retryCount += 1
                }
            } else {
                // Statuses below 200 and in the 300–399 range land here and leave the session and
                // its events untouched.
                SdkLogger.log(LogType.e, "RadUploadAudioSessions", """HTTP status 100?:$responseCode""")
            }
        }
        // Runs after every outcome, so job is null whether the session was removed, retried or
        // left in place.
        request.job = null
    }
}
