package com.renvolia.framework.utils.extensions

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * Sets [key] to [value] in the map held by [liveData] and tells its observers. A held concurrent
 * map is changed in place, so a reader of the value on any thread sees the entry at once and an
 * observer iterating it is not broken; otherwise the held entries, if any, are copied into a new
 * concurrent map, which is set at once on the main thread and posted from other threads. Observers
 * are told on the main thread.
 */
fun <K : Any, V : Any> postSet(liveData: MutableLiveData<Map<K, V>>, key: K, value: V) {
    val map = mutableMapOf(liveData)
    map[key] = value
    publish(liveData, map)
}

/**
 * Removes [key] from the map held by [liveData] and tells its observers, as [postSet] does.
 */
fun <K : Any, V : Any> postRemove(liveData: MutableLiveData<Map<K, V>>, key: K) {
    val map = mutableMapOf(liveData)
    map.remove(key)
    publish(liveData, map)
}

@Suppress("UNCHECKED_CAST")
private fun <K, V> mutableMapOf(liveData: MutableLiveData<Map<K, V>>): MutableMap<K, V> =
    (liveData.value as? ConcurrentHashMap<K, V>) ?: ConcurrentHashMap(liveData.value ?: emptyMap())

private fun <K, V> publish(liveData: MutableLiveData<Map<K, V>>, map: MutableMap<K, V>) {
    if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = map
    else liveData.postValue(map)
}
