/*
 * Turns a Boolean callback into a suspend result by resuming the continuation successfully with
 * that value.
 */
package com.obleno.core.config

import kotlin.coroutines.Continuation

class ResumeBooleanLambda(
    private val continuation: Continuation<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val result = Result.Companion.success(value)
        continuation.resumeWith(result)
    }
}
