/*
 * Issues GET requests and tracks each outstanding one under a lock, so cancelAll can cancel them
 * all at once. Event URLs go through ClickUrlFirer with macro expansion and are never tracked.
 */
package app.network

import com.ad.core.macro.MacroContext
import com.obleno.common.Utils
import com.obleno.core.callbacks2.BooleanStringCallback
import com.obleno.core.callbacks2.TaskCompletionHandler
import ad.result.RequestHeaders
import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import ad.click.ClickUrlFirer
import java.util.concurrent.locks.ReentrantLock

internal class UrlFetcher(): AdFetcherManager {

    /**
     * Guarded by lock. It is emptied only by removeTask, which removes one matching entry, or by
     * cancelAll.
     */
    private val pendingRequests: ArrayList<HttpRequest> = ArrayList()
    private val lock = ReentrantLock()

    internal fun removeTask(task: HttpRequest) {
        lock.lock()
        try {
            pendingRequests.remove(task)
        } finally {
            lock.unlock()
        }
    }

    override fun eventFetch(urlString: String, context: MacroContext?, completionHandler: ((Boolean, String) -> Unit)?) {
        // The request is not added to pendingRequests, so cancelAll cannot stop it.
        ClickUrlFirer.fireWithMacroExpansion(urlString, context, BooleanStringCallback(completionHandler))
    }

    override fun cancelAll() {
        lock.lock()
        try {
            // Each cancel is called while the lock is held.
            for (httpRequest in pendingRequests) {
                httpRequest.cancel()
            }
            pendingRequests.clear()
        } finally {
            lock.unlock()
        }
    }

    override fun fetch(urlString: String, timeout: Double?, completionHandler: (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit) {
        // timeout is given in seconds, the request expects milliseconds
        val request = HttpRequest(urlString, Utils.HttpMethodEnum.GET, RequestHeaders.constructAdRequestHeaders(), null, timeout = timeout?.let { (it * 1000).toInt() })
        // The request is added before execute, so a cancelAll from this point on can reach it.
        lock.lock()
        try {
            pendingRequests.add(request)
        } finally {
            lock.unlock()
        }
        // The handler receives this fetcher as well as the caller's completion.
        request.execute(TaskCompletionHandler(this, completionHandler))
    }
}
