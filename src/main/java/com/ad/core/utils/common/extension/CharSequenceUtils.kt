/*
 * Null-tolerant check that is true for null, empty or whitespace-only text.
 */
@file:JvmName("CharSequence_UtilsKt")

package com.ad.core.utils.common.extension

import androidx.annotation.Keep

@Keep
fun CharSequence?.isEmptyOrBlank(): Boolean {
    if ((this == null) || (this.isEmpty())) {
        return true
    } else return this.isBlank()
}
