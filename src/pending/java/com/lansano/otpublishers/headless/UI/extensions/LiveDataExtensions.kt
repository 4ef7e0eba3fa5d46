/*
 * Returns the receiver's current value, throwing IllegalStateException when it is null.
 */
package com.lansano.otpublishers.headless.UI.extensions

import androidx.lifecycle.k0_2

internal fun <T : Any> k0_2<T>.getNonNullValue(): T {
    if (this.value == null) {
        throw IllegalStateException("LiveData does not have any value")
    }
    return this.value!!
}
