/*
 * Handles the first result of a URL request. A no-internet failure stores a retry task in the
 * shared fail map, keyed by the request, and schedules it on the shared handler. Any other result
 * goes straight to the optional callback with a success flag and the URL.
 */
package com.obleno.core.retry

import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import ad.click.ClickUrlFirer
import retry.UrlDataRetryTask

/** Initial request callback: on failure with no internet, put retry task in map and schedule; else invoke callback. */
internal class RequestResultHandler(
    private val urlString: String,
    private val callback: ((Boolean, String) -> Unit)?,
) : (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override operator fun invoke(request: HttpRequest, resultIO: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        if (ClickUrlFirer.failedWithNoInternet(resultIO)) {
            val retryTask = UrlDataRetryTask(request, 1, callback)
            // The shared lock guards requestFailMap, which RetryRunnable also edits.
            ClickUrlFirer.lock.lock()
            ClickUrlFirer.requestFailMap[request] = retryTask
            ClickUrlFirer.lock.unlock()
            ClickUrlFirer.handler.postDelayed(retryTask, ClickUrlFirer.exponentialBackoffTimeDelay(retryTask.fails))
        } else {
            callback?.invoke(resultIO is HttpResult.Success<*, *>, urlString)
        }
    }
}
