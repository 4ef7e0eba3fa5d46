/*
 * Tracks process foreground state by observing the process-wide lifecycle. ON_START and ON_STOP
 * set a flag, publish it to a StateFlow and then notify listeners that are held weakly. No events
 * arrive until initialize runs. cleanup detaches the observer and drops all listeners. A flag
 * guards both calls, so a repeated call does nothing. A listener held only here can be collected;
 * its reference is then skipped and later pruned.
 */
package com.ad.core.multiprocess.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ad.core.multiprocess.ProcessIpcModelInterface
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class ProcessIpcModel : ProcessIpcModelInterface {
    private var initialized: Boolean = false
    private var foreground: Boolean = false

    // Follows the foreground/background transitions of the whole process
    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public fun onStart() {
            foreground = true
            // The flag is written first so that isInForeground, and with it the flow and each
            // callback, sees the new value.
            stateFlow.value = isInForeground()
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during a callback don't affect this pass; cleared references are skipped.
            listeners.forEach { reference ->
                reference.get()?.onUpdateProcessState(isInForeground())
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public fun onStop() {
            foreground = false
            stateFlow.value = isInForeground()
            listeners.forEach { reference ->
                reference.get()?.onUpdateProcessState(isInForeground())
            }
        }
    }

    public val listeners: CopyOnWriteArrayList<WeakReference<ProcessIpcModelInterface.Listener>> =
        CopyOnWriteArrayList<WeakReference<ProcessIpcModelInterface.Listener>>()

    /**
     * Seeded from foreground, which is still false at construction, so collectors see false until
     * the first ON_START.
     */
    private val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(isInForeground())
    private val readOnlyState: StateFlow<Boolean> = stateFlow

    // Drops references whose listeners have already been garbage collected
    private fun removeClearedListeners() {
        for (listenerRef in listeners) {
            if (listenerRef.get() == null) {
                // Removing while iterating is allowed because CopyOnWriteArrayList iterators read
                // a snapshot taken when iteration began.
                listeners.remove(listenerRef)
            }
        }
    }

    public override fun addListener(listener: ProcessIpcModelInterface.Listener) {
        removeClearedListeners()
        val iterator = listeners.iterator()

        while (iterator.hasNext()) {
            // Referents are compared with ==, so a listener already registered under equals is not
            // added a second time.
            if (iterator.next().get() == listener) {
                return
            }
        }

        listeners.add(WeakReference(listener))
    }

    public override fun cleanup() {
        if (!initialized) {
            return
        }
        initialized = false
        val owner: LifecycleOwner = ProcessLifecycleOwner.get()
        owner.lifecycle.removeObserver(lifecycleObserver)
        listeners.clear()
    }

    public override fun getState(): StateFlow<Boolean> {
        return readOnlyState
    }

    public override fun initialize() {
        if (initialized) {
            return
        }
        initialized = true
        val owner: LifecycleOwner = ProcessLifecycleOwner.get()
        // A newly added observer is brought up to the owner's current state, so if the process is
        // already started, onStart fires right away.
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    public override fun isInForeground(): Boolean {
        return foreground
    }

    public override fun removeListener(listener: ProcessIpcModelInterface.Listener) {
        removeClearedListeners()
        for (listenerRef in listeners) {
            if (listenerRef.get() == listener) {
                listeners.remove(listenerRef)
            }
        }
    }
}
