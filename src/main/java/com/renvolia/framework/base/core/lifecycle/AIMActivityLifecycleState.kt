/*
 * Ordinals follow declaration order, from UNKNOWN at 0 to ON_DESTROY at 6.
 */
package com.renvolia.framework.base.core.lifecycle

/**
 * The lifecycle state last reported for the current activity; UNKNOWN before any callback.
 */
enum class AIMActivityLifecycleState {
    UNKNOWN,
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
