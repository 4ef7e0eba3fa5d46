/*
 * Builds the request for a dynamic endpoint send. Header fields and HTTP headers come from
 * DeviceInfoCollector for the path and auth flag. They are wrapped with the timestamp and both
 * field lists into a DynamicEndpointModel, which is encoded in the sender's configured data
 * format. The lambda never suspends: invokeSuspend returns a Triple of success flag, headers and
 * body bytes. Any Exception yields false, empty headers and an empty body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.DynamicEndpointModel
import com.obleno.datacollector.internal.model.DynamicModelFieldsModel
import com.obleno.datacollector.internal.model.StringKeyValueObjectsModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import telroro.DeviceInfoCollector
import telroro.DynamicSender

class DynamicEndpointSendLambda(val path: String, val withAuth: Boolean, val timestamp: Long, val fields: MutableList<DynamicModelFieldsModel>, val extraFields: MutableList<StringKeyValueObjectsModel>, val sender: DynamicSender,  completion:Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DynamicEndpointSendLambda(path, withAuth, timestamp, fields, extraFields, sender, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // create ignores the scope, so each invoke runs on a new instance with the same captured
        // arguments.
        return (create(p1, p2) as DynamicEndpointSendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var headers = emptyMap<String, Any>()
        var requestBody = "".toByteArray()
        var success = false
        try {
            val headerFields = DeviceInfoCollector.constructHeaderFieldsModel(path, withAuth)
            headers = DeviceInfoCollector.constructHttpHeadersMap(path, withAuth)
            // A null header model throws NullPointerException here; it is caught below and gives
            // the failure triple.
            val poolingModel = DynamicEndpointModel(headerFields!!, timestamp, fields, extraFields)

            // A null dataFormat in the config also ends in the failure triple.
            val dataFormat = sender.config.dataFormat!!
            requestBody = when(dataFormat){
                DataFormatEnum.JSON -> sender.dynamicModelJsonAdapter.toJson(poolingModel).toByteArray()
                // A null protoStructure gives an empty body while success is still set to true.
                DataFormatEnum.PROTOBUF -> poolingModel.protoStructure?.toByteArray() ?: "".toByteArray()
            }
            success = true
        } catch (e: Exception) {
            // Headers are cleared because they are already filled before the model is built, and
            // would otherwise be returned with a failed result.
            headers = emptyMap()
        }
        return Triple(success, headers, requestBody)
    }
}
