/*
 * Declares only listener registration and the two event levels; logging, sending and keeping
 * listeners belong to implementations.
 */
package com.obleno.common.analytics

import app.analytics2.AnalyticsListener

/**
 * The analytics system events are logged to; listeners are told of each logged event and of each
 * send.
 */
interface AnalyticsCollector {
    /** How important an event is: INFO for the normal course, ERROR for failures. */
    enum class Level {
        INFO,
        ERROR
    }

    fun add(listener: AnalyticsListener)

    fun remove(listener: AnalyticsListener)
}
