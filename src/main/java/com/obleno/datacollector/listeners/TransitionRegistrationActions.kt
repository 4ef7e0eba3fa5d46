/*
 * Provides four callbacks for the results of registering and unregistering activity transitions.
 * Each holds the ListenerRegistry only to put list sizes into its log line. Only a failed
 * registration goes further: it builds an analytics event and sends it when AppContextHolder has
 * an analytics instance.
 */
package com.obleno.datacollector.listeners

import app.sdk.core.AppContextHolder
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import datacollector.activity.ListenerRegistry
import logging.SdkLogger

/*
 * The outcomes of ListenerRegistry's activity-transition (un)registration with Play services:
 * logged, and a failed registration reported to the SDK's analytics.
 */

internal class RegisterSuccessAction(private val registry: ListenerRegistry) : () -> Unit {
    override fun invoke() {
        SdkLogger.log(LogType.d, "ActivityTransition", "transitions registered (${registry.activityTransitionList.size})")
    }
}

internal class RegisterFailureAction(private val registry: ListenerRegistry) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        SdkLogger.log(LogType.e, "ActivityTransition", "transitions not registered: ${exception.message}")
        // A missing exception message becomes an empty string, so the map holds no null. The event
        // also carries how many transitions were to be registered.
        val event = AnalyticsEvent("start-motion-activity-error", "INTEGRATION", AnalyticsCollector.Level.ERROR,
            mapOf("error" to (exception.message ?: ""), "transitions" to registry.activityTransitionList.size))
        AppContextHolder.analytics?.log(event)
    }
}

internal class UnregisterSuccessAction(private val registry: ListenerRegistry) : () -> Unit {
    override fun invoke() {
        SdkLogger.log(LogType.d, "ActivityTransition", "transitions unregistered, ${registry.activityDataList.size} entries left")
    }
}

internal class UnregisterFailureAction(@Suppress("unused") private val registry: ListenerRegistry) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // This is logged at debug level, not error, and no analytics event is sent, unlike a
        // failed registration.
        SdkLogger.log(LogType.d, "ActivityTransition", "transitions not unregistered: ${exception.message}")
    }
}
