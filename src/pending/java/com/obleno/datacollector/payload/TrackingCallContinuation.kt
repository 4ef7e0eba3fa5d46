/*
 * Resumes TrackingCollector.makeTrackingCallSuspendable. On each resumption it stores the result,
 * sets the top bit of label and calls that method again with a null first argument and itself as
 * the continuation. The tracker, state and key fields are not written in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import telroro.TrackingCollector

class TrackingCallContinuation(val owner: TrackingCollector, completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var tracker: TrackingCollector? = null
    var state: Any? = null
    var key: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.makeTrackingCallSuspendable(null, this)
    }
}
