/*
 * Resumes DynamicSender.makeDynamicCallSuspendable. On each resumption it stores the result, marks
 * label and calls that method again with zero and nulls for its data arguments, passing itself as
 * the continuation. The other fields are not written in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.DynamicModelFieldsModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import telroro.DynamicSender

class DynamicCallContinuation(val owner: DynamicSender, completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var sender: DynamicSender? = null
    var state: Any? = null
    var fields: MutableList<DynamicModelFieldsModel>? = null
    var path: String? = null
    var timestamp: Long = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the top bit and keeps the lower bits, e.g. 1 becomes
        // -2147483647.
        this.label = label or Int.MIN_VALUE
        return owner.makeDynamicCallSuspendable(0, null, null, this)
    }
}
