/*
 * Builds gzipped JSON polling uploads and sends them on a timer. Setting isActive to true posts
 * pollingRunnable to a main-thread Handler, with a delay chosen by the polling type. Setting it to
 * false, or calling cleanup, removes any pending post. A poll serializes the advertising id, the
 * tracking flag, the activity data read from the callback and the current ad. It then POSTs that
 * to baseURL plus "polling" and reports start, finish or error to the collector analytics.
 */
package telroro

import app.util2.gzipData
import ad.module.ModuleAd
import datacollector.DataCollectorManager as CollectorAnalytics
import android.os.Handler
import android.os.Looper
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.payload.PollingState
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

class OutsideCollectorState(
    val currentAd: ModuleAd?,
    val advertisingId: String?,
    val isLimitAdTrackingEnabled: Boolean,
    val type: PollingState,
    val zcConfigPolling: ConfigPolling,
    val baseURL: String,
    val getActivityDataCallback: () -> List<ActivityData>,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Created on first use, which happens inside constructHeadersAndBodyTask, so the Moshi adapter
     * is built on the coroutine dispatcher.
     */
    private val poolingDataJsonAdapter by lazy {
        Moshi.Builder().build().adapter(ObleNoDataCollectionRequest::class.java)
    }

    /**
     * Bound to the main looper, so pollingRunnable runs on the main thread whatever
     * coroutineDispatcher is.
     */
    private val timeHandler = Handler(Looper.getMainLooper())
    private val pollingRunnable = PollingRunnable(this)

    // Activating schedules the next polling run; the configured intervals are in seconds.
    internal var isActive: Boolean = false
        set(value) {
            // Setting the same value again neither cancels nor restarts the timer, so repeated
            // activation does not postpone the next run.
            if (field != value) {
                field = value
                // Any pending run is dropped before rescheduling, so this setter leaves at most
                // one post queued.
                timeHandler.removeCallbacks(pollingRunnable)
                if (value) {
                    // For example, adBreakInterval 15 for INSIDE_AD_BREAK gives a delay of 15000
                    // ms.
                    val delay = when (type) {
                        PollingState.INSIDE_AD_BREAK -> {
                            (zcConfigPolling.adBreakInterval * 1000).toLong()
                        }

                        PollingState.OUTSIDE_AD_BREAK -> {
                            (zcConfigPolling.uploadInterval * 1000).toLong()
                        }

                        else -> {
                            // For any other type the flag stays true but nothing is posted,
                            // because return leaves the setter.
                            return
                        }
                    }

                    timeHandler.postDelayed(pollingRunnable, delay)
                }
            }
        }

    fun cleanup() {
        SdkLogger.log(LogType.d, "Collector", "polling cleanup")
        isActive = false
    }

    internal suspend fun constructHeadersAndBodyTask() =
        withContext(coroutineDispatcher) {
            val request =
                ObleNoDataCollectionRequest(advertisingId, isLimitAdTrackingEnabled, getActivityDataCallback(), currentAd)
            val requestJson = poolingDataJsonAdapter.toJson(request)

            val pollingHeaders = mapOf("Content-Type" to "application/json")
            // The body is the gzipped UTF-8 bytes of the JSON, sent with a JSON content type.
            Triple(true, pollingHeaders, requestJson?.toByteArray().gzipData().toByteArray())
        }

    internal fun makePoolingCall() {
        // Each call builds its own scope that nothing keeps, so cleanup does not cancel a request
        // already running, and the empty handler discards exceptions.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> }).launch {
            makePoolingCallSuspendable()
        }
    }

    private suspend fun makePoolingCallSuspendable() {
        if (baseURL.isBlank()) {
            // A blank URL is reported as an error, while a disabled config below returns silently,
            // before any start is logged.
            CollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "polling")
            return
        }
        if (!zcConfigPolling.enabled) {
            return
        }
        CollectorAnalytics.analyticsLogStart("polling")

        var url = baseURL
        if (url.isNotEmpty() && url.last() != '/') {
            url += "/"
        }

        val (isValid, headers, bodyData) = constructHeadersAndBodyTask()
        if (!isValid) {
            CollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "polling")
            return
        }

        val result = HttpRequest(url + "polling", Utils.HttpMethodEnum.POST, headers, bodyData, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is HttpResult.Success) {
            CollectorAnalytics.analyticsLogFinish("polling")
        } else {
            // Failures that are not an SDKError are logged with a null error code.
            CollectorAnalytics.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "polling")
        }
    }

    companion object
}
