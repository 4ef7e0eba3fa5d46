/*
 * Wraps a lambda as a LifecycleEventObserver, handing the lambda this observer along with each
 * event's source and event so it can act on the registered observer.
 */
package com.renvolia.framework.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that forwards every state change to [stateAction].
 */
internal class ReferenceHoldingLifecycleObserver(
    private val stateAction: (LifecycleEventObserver, LifecycleOwner, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        stateAction.invoke(this, source, event)
    }
}
