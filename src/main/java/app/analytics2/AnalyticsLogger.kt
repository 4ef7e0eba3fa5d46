package app.analytics2

import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent

/**
 ** Base interface for all loggers.
 **/
interface AnalyticsLogger : AnalyticsCollector {
    /**
     ** Sends the logged analytics data.
     **/
    fun send()

    /**
     ** Logs a single event.
     **/
    fun log(event: AnalyticsEvent)

    /**
     ** Adds a new listener.
     ** @see AnalyticsListener
     **/
    override fun add(listener: AnalyticsListener)

    /**
     ** Removes a listener.
     ** @see AnalyticsListener
     **/
    override fun remove(listener: AnalyticsListener)
}
