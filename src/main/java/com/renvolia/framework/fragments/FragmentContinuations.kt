/*
 * Resumes a cancellable continuation only while it is still active, ignoring calls made after
 * that.
 */
package com.renvolia.framework.fragments

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

fun <T> CancellableContinuation<T>.resumeIfActive(item: T) {
    if (isActive) {
        resume(item)
    }
}
