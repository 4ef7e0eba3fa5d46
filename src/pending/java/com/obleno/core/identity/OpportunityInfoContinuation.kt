// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.core.identity

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ad.request.AdRequestUri

/**
 * Resumable frame for AdRequestUri.watchOpportunityInfo; its fields keep state on the frame
 * between calls into that method.
 */
internal class OpportunityInfoContinuation(
    private val owner: AdRequestUri,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var appContext: Context? = null
    var pendingManager: AdRequestUri? = null
    var resultValue: Any? = null
    var label: Int = 0

    /**
     * Stores the result, sets the sign bit of label while keeping its lower bits (1 becomes
     * Int.MIN_VALUE + 1), then calls watchOpportunityInfo again with this same frame.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        label = label or Int.MIN_VALUE
        return owner.watchOpportunityInfo(this)
    }
}
