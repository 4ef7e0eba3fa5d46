/*
 * Contract for creating events with an optional page that defaults to null, sending them, sending
 * page views from a page class plus placeholder values, and a clearDown hook.
 */
package com.renvolia.framework.base.analytics

import com.renvolia.framework.base.analytics.AIMAnalyticEvent.EventName
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolderName
import java.util.HashMap

interface AnalyticsService {

    fun newEvent(eventType: EventName, page: Class<*>? = null): AIMAnalyticEvent

    fun clearDown()

    fun sendAnalyticEvent(event: AIMAnalyticEvent)

    fun sendPageView(page: Class<*>, values: HashMap<PlaceHolderName, String>)

}
