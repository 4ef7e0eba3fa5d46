/*
 * Runnable that re-runs an HTTP request and keeps a failure count and an optional result callback
 * with it.
 */
package retry

import com.obleno.core.retry.RetryRunnable
import app.core.misc.HttpRequest

internal class UrlDataRetryTask(
    val urlDataTask: HttpRequest,
    var fails: Int,
    val callback: ((
        Boolean, String
    ) -> Unit)?
) : Runnable {

    override fun run() {
        // Hands execute a RetryRunnable wrapping this task, so the task's request, fails count and
        // callback go along with it.
        urlDataTask.execute(RetryRunnable(this))
    }
}
