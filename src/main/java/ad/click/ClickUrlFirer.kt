/*
 * Both fireWithMacroExpansion overloads end in fireWithoutMacroExpansion, which builds an
 * HttpRequest and hands it a RequestResultHandler for the URL and callback. Apart from
 * requestFailMap, the object keeps no per-request state. handler, lock, failedWithNoInternet and
 * exponentialBackoffTimeDelay are the shared pieces of the retry path, and cleanup cancels
 * whatever that path has scheduled.
 */
package ad.click

import ad.macro.replaceMacros
import ad.module.AdBaseManagerForModules
import android.os.Handler
import android.os.Looper
import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import com.obleno.core.retry.RequestResultHandler
import retry.UrlDataRetryTask
import java.util.concurrent.locks.ReentrantLock

/**
 * Fires tracking, impression, error and click URLs with a GET, after expanding their VAST macros
 * when asked. A request that fails for want of a network is retried on the main thread with a
 * growing delay (see RequestResultHandler and RetryRunnable); the retries waiting are kept in
 * requestFailMap, guarded by lock.
 */
object ClickUrlFirer {

    /**
     * Bound to the main looper, so retries posted here run on the main thread whichever thread
     * fired the request; cleanup removes them from this same handler.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal val lock = ReentrantLock()
    /**
     * Keyed by request, so a request has at most one waiting retry task; cleanup only touches it
     * while holding lock.
     */
    internal val requestFailMap = HashMap<HttpRequest, UrlDataRetryTask>()

    /** First retry after 1 s, then twice as long after each further failure: 1 s, 2 s, 4 s, ... */
    private const val FIRST_RETRY_DELAY_MILLIS = 1000L

    /**
     * Expands the macros of urlString with the given context, then fires it.
     */
    fun fireWithMacroExpansion(urlString: String, macroContext: MacroContext?, callback: ((Boolean, String) -> Unit)?) {
        fireWithoutMacroExpansion(urlString.replaceMacros(macroContext), callback)
    }

    /**
     * Expands the macros of urlString with the manager's context, overlaid with the values that
     * macroContext sets, then fires it.
     */
    fun fireWithMacroExpansion(urlString: String, adBaseManagerForModules: AdBaseManagerForModules?, callback: ((Boolean, String) -> Unit)?, macroContext: MacroContext? = null) {
        // With no manager, or a manager without a context, expansion starts from an empty
        // MacroContext; macroContext is then laid over it, so its values replace the manager's
        // where both set one.
        val context = adBaseManagerForModules?.macroContext?.copy() ?: MacroContext()
        context.updateContext(macroContext)
        fireWithMacroExpansion(urlString, context, callback)
    }

    fun fireWithoutMacroExpansion(urlString: String, callback: ((Boolean, String) -> Unit)?) {
        HttpRequest(urlString).execute(RequestResultHandler(urlString, callback))
    }

    /**
     * True when the request failed because the host could not be reached by name, which is how a
     * missing network shows.
     */
    internal fun failedWithNoInternet(result: HttpResult<*, *>): Boolean =
        (result.failure as? SDKError)?.sdkErrorCode == SDKError.SDKErrorCode.UNKNOWN_HOST

    /**
     * 1000 shifted left by fails - 1: fails 1 gives 1000 ms, 2 gives 2000 ms, 4 gives 8000 ms; 0
     * or a negative count is clamped to a shift of 0, so 1000 ms.
     */
    internal fun exponentialBackoffTimeDelay(fails: Int): Long =
        FIRST_RETRY_DELAY_MILLIS shl (fails - 1).coerceAtLeast(0)

    /**
     * Drops every retry still waiting.
     */
    fun cleanup() {
        // Removing the queued callbacks and clearing the map happen under one lock, so both change
        // together.
        lock.lock()
        try {
            requestFailMap.values.forEach { handler.removeCallbacks(it) }
            requestFailMap.clear()
        } finally {
            lock.unlock()
        }
    }
}
