/*
 * Keeps an ordered list of host ids, with the most recently visited last, and writes it to saved
 * state under "navState" after every change. With nothing saved, the list starts as a single host
 * 0, and leaveAll resets it to that.
 */
package com.renvolia.framework.fragments

import savedstate.SavedStateHandler

class NavigationHostStack(private val container: SavedStateHandler) {

    private val hostIds = container.savedState.getIntArray("navState")?.toMutableList()
        ?: mutableListOf(0)

    private fun saveHosts() {
        container.savedState.putIntArray("navState", hosts())
    }

    fun currentHost(): Int {
        return hostIds.last()
    }

    fun hosts(): IntArray {
        return hostIds.toIntArray()
    }

    /**
     * Refuses to drop the only remaining entry: [0, 3] with leave(3) gives [0] and returns true,
     * while [0] returns false unchanged.
     */
    fun leave(hostId: Int): Boolean {
        return (hostIds.size > 1).also { canLeave ->
            if (canLeave) {
                hostIds.remove(hostId)
                saveHosts()
            }
        }
    }

    fun leaveAll() {
        hostIds.clear()
        hostIds.add(0)
        saveHosts()
    }

    @Suppress("UNUSED")
    fun previousHost(): Int? {
        return hostIds.getOrNull(hostIds.lastIndex - 1)
    }

    /**
     * Moves hostId to the end without duplicating it: [0, 2, 1] with visit(2) gives [0, 1, 2].
     */
    fun visit(hostId: Int) {
        hostIds.remove(hostId)
        hostIds.add(hostId)
        saveHosts()
    }
}
