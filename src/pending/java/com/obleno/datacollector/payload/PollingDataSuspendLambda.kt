/*
 * Assembles a polling request from the collector state. It gathers an optional ad entry, the
 * permission string, header fields and headers for the state's path and auth flag, and a set of
 * device readings from DeviceInfoCollector. All of these are packed into a PollingEndpointModel,
 * which is encoded as JSON with the state's adapter or as protobuf bytes, according to the
 * configured data format. The lambda runs without suspending and returns a Triple of success flag,
 * headers and body. Any Exception yields false, empty headers and an empty body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import app.sdk.core.AppContextHolder
import com.obleno.common.Utils
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.PollingEndpointModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import permission.AdPermissions
import telroro.DeviceInfoCollector
import telroro.OutsideCollectorState

class PollingDataSuspendLambda( val builder: OutsideCollectorState, completion:Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PollingDataSuspendLambda(builder, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A new instance is built directly rather than through create, and the scope is not used.
        return PollingDataSuspendLambda(builder, p2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var headers = emptyMap<String, Any>()
        var requestBody = "".toByteArray()
        var success = false
        try {
            val currentTime = Utils.getCurrentTimeMillis()
            var adInfo: AdInfoModel? = null
            builder.ad?.apply ad@{
                // An ad entry is built only when the ad has a duration. The duration is multiplied
                // by 1000 and converted to Long, so 3 becomes 3000. A missing id becomes
                // "unknown", and the time read above is used as serverTimestamp.
                adInfo = duration?.let { AdInfoModel(id = this@ad.id ?: "unknown", duration = (it*1000).toLong(), serverTimestamp = currentTime)}
            }
            var adPermissions: String? = null
            // The permission string is read only when an application context is set; otherwise it
            // stays null in the model.
            if(AppContextHolder.applicationContext != null){
                adPermissions = AdPermissions.oblenoPermissionsString
            }
            val headerFields = DeviceInfoCollector.constructHeaderFieldsModel(builder.path, builder.withAuth)
            headers = DeviceInfoCollector.constructHttpHeadersMap(builder.path, builder.withAuth)
            // The context may be null here, and it is passed as is to each DeviceInfoCollector
            // reader.
            val context = AppContextHolder.applicationContext
            val poolingModel = PollingEndpointModel(headerFields!!, DeviceInfoCollector.getWifiModel(),
                DeviceInfoCollector.getMicrophoneStatus(context),
                DeviceInfoCollector.getAudioOutput(context),
                DeviceInfoCollector.getBatteryModel(context),
                DeviceInfoCollector.getBluetoothModel(context),
                adInfo, DeviceInfoCollector.getBrightness(context),
                DeviceInfoCollector.getUiMode(context),
                DeviceInfoCollector.getAudioSession(context),
                builder.sessionsProvider.invoke(), adPermissions)

            // A null data format throws here, and the catch turns it into the failure triple.
            val dataFormat = builder.config.dataFormat!!
            requestBody = when(dataFormat){
                DataFormatEnum.JSON -> builder.poolingDataJsonAdapter.toJson(poolingModel).toByteArray()
                // A missing protobuf structure falls back to an empty body while success is still
                // reported.
                DataFormatEnum.PROTOBUF -> poolingModel.protoStructure?.toByteArray() ?: "".toByteArray()
            }
            success = true
        } catch (e: Exception) {
            // Headers are cleared because they are set before the model is built and would
            // otherwise be returned with a failed result.
            headers = emptyMap()
        }
        return Triple(success, headers, requestBody)
    }
}
