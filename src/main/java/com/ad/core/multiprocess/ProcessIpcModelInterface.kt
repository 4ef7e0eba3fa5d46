/*
 * Declares a contract for tracking whether the process is in the foreground, read as a Boolean
 * StateFlow or through listener callbacks, with initialize and cleanup bracketing its use.
 */
package com.ad.core.multiprocess

import kotlinx.coroutines.flow.StateFlow

public interface ProcessIpcModelInterface {
    public interface Listener {
        public abstract fun onUpdateProcessState(newForegroundState: Boolean): Unit
    }

    public abstract fun addListener(listener: Listener): Unit

    public abstract fun cleanup(): Unit

    public abstract fun getState(): StateFlow<Boolean>

    public abstract fun initialize(): Unit

    public abstract fun isInForeground(): Boolean

    public abstract fun removeListener(listener: Listener): Unit
}
