/*
 * When invoked, releases the referent of every weak listener in the registry through
 * EventDispatcher.
 */
package com.obleno.datacollector.listeners

import o5.EventDispatcher
import o5.ListenerRegistry

internal class ListenerRegistryClearAction(
    private val registry: ListenerRegistry,
) : Function0<Unit> {
    override operator fun invoke() {
        // get() returns null for a listener that has already been collected, and that null is
        // passed to release unchanged.
        registry.listeners.forEach { weakListener ->
            EventDispatcher.release(weakListener.get())
        }
    }
}
