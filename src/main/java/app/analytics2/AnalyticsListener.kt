package app.analytics2

import com.obleno.common.analytics.AnalyticsEvent

/**
 ** Listener interface for the analytics system controlled by the [AnalyticsCollector].
 * @see AnalyticsCollector
 **/
interface AnalyticsListener {
    /**
     ** Is called whenever/if a new [AnalyticsEvent] is logged by the system.
     * @param event The event that has been logged
     **/
    fun onLog(event: AnalyticsEvent)

    /**
     ** Is called whenever/if the logger sends out data.
     **/
    fun onSend()
}
