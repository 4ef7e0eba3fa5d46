/*
 * Adapts a lambda to LifecycleEventObserver, passing the observer itself along with each source
 * and event, so the callback can unregister this same observer.
 */
package com.renvolia.framework.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleCallbackObserver(
    private val callBack: (LifecycleEventObserver, LifecycleOwner, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callBack.invoke(this, source, event)
    }
}
