/*
 * Adds to or clears a list held in MutableLiveData. The existing list is changed in place and then
 * reassigned, so observers are notified.
 */
@file:JvmName("MutableLiveData_UtilsKt")

package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

@Keep
fun <T> MutableLiveData<MutableList<T>>.add(item: T) {
    // Assigns through setValue, so callers must be on the main thread.
    val list = this.value
    if (list == null) {
        this.value = mutableListOf(item)
    } else {
        list.add(item)
        this.value = list
    }
}

@Keep
fun <T> MutableLiveData<MutableList<T>>.clear() {
    val list = this.value
    if (list != null) {
        list.clear()
        this.value = list
    }
}
