/*
 * The observer removes itself before running the action, so the action runs at most once, even if
 * it brings the same event again; other events are ignored and leave the observer registered.
 */
package com.renvolia.framework.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] once, at the next [event] of this owner's lifecycle, then stops observing. A
 * lifecycle already past the event replays it to a new observer, so e.g. ON_RESUME of a resumed
 * fragment runs the action at once.
 */
fun LifecycleOwner.doOnLifecycleEvent(event: Lifecycle.Event, action: () -> Unit) {
    lifecycle.addObserver(LifecycleCallbackObserver { observer, owner, received ->
        if (received == event) {
            owner.lifecycle.removeObserver(observer)
            action()
        }
    })
}
