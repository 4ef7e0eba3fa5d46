/*
 * Abstract base for analytics services that adds a nullable, typed config property to the
 * AnalyticsService contract and leaves every operation to subclasses.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

abstract class AnalyticsBase<PConfig : AnalyticsConfig> : AnalyticsService {
    abstract var config: PConfig?

    abstract override fun newEvent(eventType: AIMAnalyticEvent.EventName, page: Class<*>?): AIMAnalyticEvent

    abstract override fun clearDown()

    abstract override fun sendAnalyticEvent(event: AIMAnalyticEvent)

    abstract override fun sendPageView(page: Class<*>, values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>)


}
