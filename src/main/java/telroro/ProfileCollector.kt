/*
 * Uploads the device profile as a fire-and-forget coroutine: makeProfileCall launches it, and
 * makeProfileCallSuspendable checks the URL and config, logs the start, serializes, posts and logs
 * the finish or error code. constructHeadersAndBodyTask gathers the application context and header
 * fields, builds the profile model and encodes it as JSON or protobuf. It reports any problem as
 * an invalid triple rather than throwing.
 */
package telroro

import app.sdk.core.AppContextHolder
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.config.ConfigProfile
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.ProfileEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import datacollector.DataCollectorManager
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
 * Sends the device profile (the device, its storage, battery, radios, locale, sensors and apps)
 * to `<baseUrl>/profile`; the data-collector module makes this call once per initialization.
 */
class ProfileCollector(
    internal val baseUrl: String,
    internal val configProfile: ConfigProfile,
    internal val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Created on the first JSON upload from a default Moshi instance; protobuf uploads never build
     * it.
     */
    private val profileModelJsonAdapter: JsonAdapter<ProfileEndpointModel> by lazy {
        Moshi.Builder().build().adapter(ProfileEndpointModel::class.java)
    }

    fun makeProfileCall() {
        // Its own scope, so a failing call never reaches the caller.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> }).launch {
            makeProfileCallSuspendable()
        }
    }

    internal suspend fun makeProfileCallSuspendable() {
        // A blank URL is logged as MALFORMED_URL before the enabled flag is read, so it is logged
        // even when profile uploads are off; a disabled config returns without any log.
        if (baseUrl.isBlank()) {
            DataCollectorManager.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "profile")
            return
        }
        if (!configProfile.enabled) {
            return
        }
        DataCollectorManager.analyticsLogStart("profile")
        var url = baseUrl
        // Joins with one slash: "base" and "base/" both post to "base/profile".
        if (url.isNotEmpty() && url.last() != '/') {
            url += "/"
        }
        val (isValid, headers, body) = constructHeadersAndBodyTask()
        if (!isValid) {
            // Covers a missing context or missing header fields as well as encoding errors, since
            // all of them return isValid false.
            DataCollectorManager.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "profile")
            return
        }
        val result = HttpRequest(url + "profile", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is HttpResult.Success) {
            DataCollectorManager.analyticsLogFinish("profile")
        } else {
            // Failures that are not an SDKError log a null code.
            DataCollectorManager.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "profile")
        }
    }

    /** Triple(isValid, headers, body): invalid without a context or header fields, or when encoding fails. */
    internal suspend fun constructHeadersAndBodyTask(): Triple<Boolean, Map<String, String>, ByteArray> =
        withContext(coroutineDispatcher) {
            try {
                val context = AppContextHolder.applicationContext
                val headerFields = DeviceInfoCollector.constructHeaderFieldsModel()
                if (context == null || headerFields == null) {
                    Triple(false, emptyMap(), ByteArray(0))
                } else {
                    val model = DeviceInfoCollector.getProfileModel(context, headerFields)
                    // A null dataFormat means protobuf for the body, while the header map gets the
                    // raw dataFormat, null included.
                    val body = when (configProfile.dataFormat ?: DataFormatEnum.PROTOBUF) {
                        DataFormatEnum.JSON -> profileModelJsonAdapter.toJson(model).toByteArray()
                        DataFormatEnum.PROTOBUF -> model.protoStructure.toByteArray()
                    }
                    Triple(true, DeviceInfoCollector.constructHttpHeadersMap(configProfile.dataFormat), body)
                }
            } catch (e: Exception) {
                // Catching here keeps an exception from getProfileModel or from encoding out of
                // the launched coroutine and turns it into the bad-data log.
                Triple(false, emptyMap(), ByteArray(0))
            }
        }
}
