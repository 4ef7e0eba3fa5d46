/*
 * A named wearable node holding mutable string metadata in a HashMap.
 */
package com.renvolia.framework.base.wearable

import java.util.HashMap

class WearableNode(
        val name: String
) {
    val metadata = HashMap<String, String>()

    fun putMetadata(key: String, value: String) {
        // Replaces any existing value for the key.
        this.metadata.put(key, value)
    }

    fun removeMetadata(key: String) {
        this.metadata.remove(key)
    }
}
