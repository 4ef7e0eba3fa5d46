/*
 * postSet and postRemove get the held map through mutableMapOf, edit it, and pass the same object
 * to publish.
 */
package com.renvolia.framework.utils.extensions

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.Collections

/**
 * Sets [key] to [value] in the map held by [liveData] and tells its observers. The held map is
 * changed in place, so a reader of the value on this thread sees the entry at once; observers are
 * told on the main thread.
 */
fun <K, V> postSet(liveData: MutableLiveData<Map<K, V>>, key: K, value: V) {
    val map = mutableMapOf(liveData)
    map[key] = value
    publish(liveData, map)
}

/**
 * Removes [key] from the map held by [liveData] and tells its observers, as [postSet] does.
 */
fun <K, V> postRemove(liveData: MutableLiveData<Map<K, V>>, key: K) {
    val map = mutableMapOf(liveData)
    map.remove(key)
    publish(liveData, map)
}

/**
 * On a null value, postSet(ld, "a", 1) starts an empty synchronized map and publishes {a=1}.
 */
@Suppress("UNCHECKED_CAST")
private fun <K, V> mutableMapOf(liveData: MutableLiveData<Map<K, V>>): MutableMap<K, V> =
    (liveData.value as? MutableMap<K, V>) ?: Collections.synchronizedMap(HashMap<K, V>())

private fun <K, V> publish(liveData: MutableLiveData<Map<K, V>>, map: MutableMap<K, V>) {
    // On the main thread observers are told at once; otherwise postValue defers delivery, and
    // several posts before it runs deliver once.
    if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = map
    else liveData.postValue(map)
}
