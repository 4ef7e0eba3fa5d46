/*
 * Contract for an analytics backend: a name, a clearDown hook, and sendEvent taking a name string
 * with the event type and both maps.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

interface AnalyticsProvider {
    val name: String

    fun sendEvent(eventName: String, eventType: AIMAnalyticEvent.EventName, values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>, additionalParameters: HashMap<String, String>)

    fun clearDown()

}
