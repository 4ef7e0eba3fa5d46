/*
 * Resumes DeviceInfoCollector.getPlaceMarksGeocodeModelFromLocation. On each resumption it stores
 * the result, sets the top bit of label and calls that method again with null inputs and itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import telroro.DeviceInfoCollector

class GeocodeModelContinuation(val payloadBuilder: DeviceInfoCollector,  completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return payloadBuilder.getPlaceMarksGeocodeModelFromLocation(null, null, this)
    }
}
