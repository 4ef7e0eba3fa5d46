/*
 * Handles the result of each retried request, sharing the fail map, lock and handler with
 * RequestResultHandler, so a task stays in the map until it stops retrying.
 */
package com.obleno.core.retry

import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import ad.click.ClickUrlFirer
import retry.UrlDataRetryTask

/** Retry task's callback: on failure with no internet, reschedule up to 10 tries; else clear the entry and invoke the callback. */
internal class RetryRunnable(private val retryRequest: UrlDataRetryTask) : (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override operator fun invoke(request: HttpRequest, resultIO: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        // fails is checked before it is raised, so once it reaches 10, the next no-internet
        // failure ends retrying.
        if (ClickUrlFirer.failedWithNoInternet(resultIO) && retryRequest.fails < 10) {
            retryRequest.fails += 1
            ClickUrlFirer.handler.postDelayed(retryRequest, ClickUrlFirer.exponentialBackoffTimeDelay(retryRequest.fails))
        } else {
            // The entry is removed under the lock before the callback runs.
            ClickUrlFirer.lock.lock()
            ClickUrlFirer.requestFailMap.remove(request)
            ClickUrlFirer.lock.unlock()
            val cb = retryRequest.callback
            cb?.invoke(resultIO is HttpResult.Success<*, *>, retryRequest.urlDataTask.urlString)
        }
    }
}
