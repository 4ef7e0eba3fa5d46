/*
 * Fires tracking URLs with HTTP GET, optionally expanding macros first, and retries requests that
 * fail for lack of connectivity. Each request's first result goes to FireCallback. On an
 * unknown-host, timeout or interrupted failure, FireCallback stores a RetryTask in requestFailMap
 * under the lock and posts it to the main handler with exponential backoff. A retry that succeeds,
 * fails for another reason or runs out of attempts removes its entry and invokes the caller's
 * callback. cleanup cancels tasks, unposts retries and empties the map.
 */
package com.ad.core.macro

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.macro.internal.replaceMacros
import com.ad.core.utils.phone.ResultIO
import com.ad.core.utils.phone.URLDataTask
import com.obleno.common.SDKError
import com.obleno.common.Utils
import inlinead.InlineMacroContextSource
import vastad.VastMacroContextSource
import wrapperad.WrapperMacroContextSource
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.pow

object UrlEventDispatcher {

    /**
     * Any other failure or a success invokes the callback immediately with whether the result was
     * Success.
     */
    private class FireCallback(private val callback: ((Boolean, String) -> Unit)?, private val urlString: String): (URLDataTask, ResultIO) -> Unit {

        override fun invoke(task: URLDataTask, result: ResultIO) {
            if (result.failedWithNoInternet()) {
                // The first retry starts at attempt 1, so it is posted after 2^1 seconds, that is
                // 2000 ms.
                val retryTask = RetryTask(task, 1, callback)
                lock.lock()
                requestFailMap[task] = retryTask
                lock.unlock()
                mainHandler.postDelayed(retryTask, exponentialBackoffTimeDelay(retryTask.attempts))
            } else {
                callback?.invoke(result is ResultIO.Success, urlString)
            }
        }
    }

    /**
     * Delays double from 2 s, with attempts running from 1 up to 10. If the attempt at count 10
     * still fails without connectivity, retrying stops and the callback receives false. The last
     * wait before that attempt is 2^10 s, about 17 minutes.
     */
    class RetryTask(val urlDataTask: URLDataTask, var attempts: Int, val callback: ((Boolean, String) -> Unit)?): Runnable {

        /**
         * The same URLDataTask is executed again on every attempt, and this Runnable reposts
         * itself.
         */
        override fun run() {
            urlDataTask.execute { taskRetry, result ->
                // retry up to 10 times while there is no connectivity
                if (result.failedWithNoInternet() && attempts < 10) {
                    attempts++
                    mainHandler.postDelayed(this, exponentialBackoffTimeDelay(attempts))
                } else {
                    // The map entry is dropped under the same lock used when adding, since the URL
                    // callbacks and cleanup both touch the map.
                    lock.lock()
                    requestFailMap.remove(taskRetry)
                    lock.unlock()
                    callback?.invoke(result is ResultIO.Success, urlDataTask.urlString)
                }
            }
        }
    }

    // ------------------------------------------------
    // region variables
    // ------------------------------------------------

    @VisibleForTesting
    internal var requestFailMap = mutableMapOf<URLDataTask, RetryTask>()

    /**
     * Guards requestFailMap writes; it is replaced by reinit.
     */
    private var lock = ReentrantLock()

    /**
     * All retries are posted here, so retry delays run on the main looper.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    // endregion

    // ------------------------------------------------
    // region various
    // ------------------------------------------------

    internal fun exponentialBackoffTimeDelay(failCount: Int): Long {
        // (2^n) seconds converted to millis
        return (1000 * 2.0.pow(failCount)).toLong()
    }

    /**
     * Only SDKError failures with these three codes count as connectivity loss; any other failure,
     * such as an HTTP error, is final.
     */
    private fun ResultIO.failedWithNoInternet(): Boolean {
        when (this) {
            is ResultIO.Success -> return false
            is ResultIO.Failure -> {
                return this.failure.let { failure ->
                    if (failure is SDKError) {
                        when (failure.sdkErrorCode) {
                            SDKError.SDKErrorCode.UNKNOWN_HOST -> true
                            SDKError.SDKErrorCode.REQUEST_TIMEOUT -> true
                            SDKError.SDKErrorCode.REQUEST_INTERRUPTED -> true
                            else -> false
                        }
                    } else {
                        false
                    }
                }
            }
        }
    }

    // endregion

    // ------------------------------------------------
    // region public methods
    // ------------------------------------------------

    fun fireWithMacroExpansion(urlString: String, adBaseManager: AdBaseManager?, additionalMacroContext: MacroContext?, callback: ((Boolean, String) -> Unit)? = null) {
        // Only managers implementing one of the three macro context sources supply a context; a
        // null or other manager gives null.
        val macroContext = when (adBaseManager) {
            is InlineMacroContextSource -> {
                adBaseManager.currentMacroContext()
            }
            is VastMacroContextSource -> {
                adBaseManager.currentMacroContext()
            }
            is WrapperMacroContextSource -> {
                adBaseManager.currentMacroContext()
            }
            else -> {
                null
            }
        }
        // The extra context is merged only into a base context; when the base is null,
        // additionalMacroContext is dropped and replaceMacros gets null.
        if (additionalMacroContext != null && macroContext != null) {
            macroContext.updateContext(additionalMacroContext)
        }
        fireWithMacroExpansion(urlString, macroContext, callback)
    }

    fun fireWithMacroExpansion(urlString: String, macroContext: MacroContext?, callback: ((Boolean, String) -> Unit)? = null) {
        fireWithoutMacroExpansion(replaceMacros(urlString, macroContext), callback)
    }

    fun fireWithoutMacroExpansion(urlString: String, callback: ((Boolean, String) -> Unit)? = null) {
        // Sends no body or headers; the callback receives the URL as passed here, after expansion.
        URLDataTask(urlString, Utils.HttpMethodEnum.GET, null, null, null).execute(FireCallback(callback, urlString))
    }

    /**
     * Must run on the main thread to match where retries are posted.
     */
    fun cleanup() {

        for (task in requestFailMap.keys) {
            task.cancel()
        }

        // Each retry was posted with itself as the Runnable, so removeCallbacks with the same
        // object stops any delayed retry still waiting.
        for (retryTask in requestFailMap.values) {
            // Removes pending delayed retries; these callbacks were posted with their Runnable
            // as the callback.
            mainHandler.removeCallbacks(retryTask)
        }

        lock.lock()
        requestFailMap.clear()
        lock.unlock()
    }

    // endregion

    // ------------------------------------------------
    // region Internal methods for testing only
    // ------------------------------------------------

    @VisibleForTesting
    internal fun reinit() {

        // Runs cleanup first so no pending retry on the old handler survives the swap.
        cleanup()

        requestFailMap = mutableMapOf()

        lock = ReentrantLock()

        mainHandler = Handler(Looper.getMainLooper())
    }

    // endregion
}
