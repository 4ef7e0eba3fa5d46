/*
 * Passes log and send calls on to listeners held in a copy-on-write list, so a listener can add or
 * remove listeners during a callback without disturbing the loop in progress.
 */
package app.analytics.impl

import app.analytics2.AnalyticsListener
import app.analytics2.AnalyticsLogger
import com.obleno.common.analytics.AnalyticsEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's logger: each logged event and each send goes to every added listener, in the order
 * they were added.
 */
class AnalyticsLoggerImpl : AnalyticsLogger {
    private val listeners = CopyOnWriteArrayList<AnalyticsListener>()

    override fun send() {
        listeners.forEach { it.onSend() }
    }

    override fun log(event: AnalyticsEvent) {
        listeners.forEach { it.onLog(event) }
    }

    override fun add(listener: AnalyticsListener) {
        // addIfAbsent ignores a listener that is already present, so no listener is called twice
        // for one event.
        listeners.addIfAbsent(listener)
    }

    override fun remove(listener: AnalyticsListener) {
        listeners.remove(listener)
    }
}
