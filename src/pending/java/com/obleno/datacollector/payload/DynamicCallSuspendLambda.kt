/*
 * Wraps one DynamicSender.makeDynamicCallSuspendable call in a two-argument suspend lambda so it
 * can be launched in a CoroutineScope. invoke makes a fresh copy through create and runs its first
 * step. label tracks the step: 0 makes the call, 1 only rethrows a failure delivered on
 * resumption, and any other value throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.DynamicModelFieldsModel
import com.obleno.datacollector.internal.model.StringKeyValueObjectsModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import telroro.DynamicSender

class DynamicCallSuspendLambda(val sender: DynamicSender, val timestamp: Long, val fields: MutableList<DynamicModelFieldsModel>?, val extraFields: MutableList<StringKeyValueObjectsModel>?,  completion:Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Starts at 0 and is set to 1 before the call, so a later resume takes the finishing branch.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DynamicCallSuspendLambda(sender, timestamp, fields, extraFields, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Works on a new instance each time, so label starts at 0 for every invoke; create does
        // not use the scope.
        return (create(p1, p2) as DynamicCallSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure passed in before any work is done.
                p0.getOrThrow()
                label = 1
                // the call is made once; a resumed run only finishes
                if (sender.makeDynamicCallSuspendable(timestamp, fields, extraFields, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> p0.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Returns Unit both when the call completes without suspending and after a resumed run;
        // the call's own result is dropped.
        return Unit
    }

}
