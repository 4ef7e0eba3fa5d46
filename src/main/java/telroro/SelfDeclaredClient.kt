package telroro

import datacollector.DataCollectorManager as DataCollectorAnalytics
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.config.ConfigSelfDeclared
import com.obleno.datacollector.internal.model.SelfDeclaredModel
import com.obleno.datacollector.payload.SelfDeclaredPayloadBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

/**
 * Handles self-declared data collection.
 */
class SelfDeclaredClient(
    internal val baseURL: String,
    internal val zcConfigSelfDeclared: ConfigSelfDeclared,
    internal val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * The adapter is built on first use and then reused for every payload this client builds.
     */
    private val selfDeclaredModelJsonAdapter: JsonAdapter<SelfDeclaredModel> by lazy {
        Moshi.Builder().build().adapter(SelfDeclaredModel::class.java)
    }

    companion object

    /**
     * Posts the self-declared payload to `<baseURL>/selfDeclared` and reports the outcome to analytics.
     */
    private suspend fun makeSelfDeclaredCallSuspendable(
        selfDeclaredUrlString: String,
        headerData: String?,
        toUpload: Boolean
    ) {
        // A blank base URL is logged as malformed before the enabled check, so it is reported even
        // when self-declared collection is disabled.
        if (baseURL.isBlank()) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "selfDeclared")
            return
        }
        if (!zcConfigSelfDeclared.enabled) {
            return
        }
        DataCollectorAnalytics.analyticsLogStart("selfDeclared")
        var url = baseURL
        if (url.isNotEmpty() && url.last() != '/') {
            url += "/"
        }
        // Header and body are built on the dispatcher; an invalid result stops the request and is
        // logged as a serialization error.
        val (isValid, headers, body) = constructHeadersAndBodyTask(headerData, toUpload, selfDeclaredUrlString)
        if (!isValid) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "selfDeclared")
            return
        }
        // Timeout of 60000 ms, that is 60 seconds, for the POST.
        val result = HttpRequest(url + "selfDeclared", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is HttpResult.Success) {
            DataCollectorAnalytics.analyticsLogFinish("selfDeclared")
        } else {
            // A failure that is not an SDKError is still logged, but with a null error code.
            DataCollectorAnalytics.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "selfDeclared")
        }
    }

    internal suspend fun constructHeadersAndBodyTask(
        headerData: String?,
        toUpload: Boolean,
        selfDeclaredUrlString: String?
    ): Triple<Boolean, Map<String, String>, ByteArray> =
        withContext(coroutineDispatcher) {
            SelfDeclaredPayloadBuilder( selfDeclaredModelJsonAdapter, selfDeclaredUrlString, headerData, toUpload).constructHeadersAndBodyTask()
        }

    fun cleanup() {
    }

    fun makeCall(
        selfDeclaredUrlString: String,
        headerData: String?,
        toUpload: Boolean
    ) {
        makeSelfDeclaredCall(selfDeclaredUrlString, headerData, toUpload)
    }

    internal fun makeSelfDeclaredCall(
        selfDeclaredUrlString: String,
        headerData: String?,
        toUpload: Boolean
    ) {
        // Each call gets its own scope with a SupervisorJob, so one failing call never cancels
        // another, and the handler keeps uncaught exceptions from reaching the thread.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ ->
            // swallows uncaught failures of the call
        }).launch {
            makeSelfDeclaredCallSuspendable(selfDeclaredUrlString, headerData, toUpload)
        }
    }

}
