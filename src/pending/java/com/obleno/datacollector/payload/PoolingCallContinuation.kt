/*
 * Resumes OutsideCollectorState.makePoolingCallSuspendable. Each resumption stores the result,
 * sets the top bit of label and calls that method again with itself as the continuation. The owner
 * and key fields are not written in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import telroro.OutsideCollectorState

class PoolingCallContinuation(val builder: OutsideCollectorState,completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var owner: OutsideCollectorState? = null
    var key: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        label = label or Int.MIN_VALUE
        return builder.makePoolingCallSuspendable(this)
    }
}
