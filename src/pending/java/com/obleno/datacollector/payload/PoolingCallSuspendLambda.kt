/*
 * Runs OutsideCollectorState.makePoolingCallSuspendable inside a two-argument suspend lambda for
 * launching in a CoroutineScope. At label 0 it checks the incoming result, moves to 1 and makes
 * the call, and returns COROUTINE_SUSPENDED if the call suspends. At label 1 it only rethrows a
 * failure delivered on resumption, and any other value throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.datacollector.payload

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import telroro.OutsideCollectorState

/**
 * Makes a single pooling call.
 */
class PoolingCallSuspendLambda(val builder: OutsideCollectorState,completion:Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PoolingCallSuspendLambda(builder, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A new instance is run each time, so label always starts at 0 for an invoke.
        return PoolingCallSuspendLambda(builder, p2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p0.getOrThrow()
                // label is set before the call, so a resumption never repeats it.
                label = 1
                if (builder.makePoolingCallSuspendable(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> p0.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The call's own result is dropped, and completion yields Unit.
        return Unit
    }

}
