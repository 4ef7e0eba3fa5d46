/*
 * Abstract base for analytics providers that adds a non-null, typed config property to
 * AnalyticsProvider, unlike the nullable config in AnalyticsBase.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

abstract class AnalyticsProviderBase<PConfig : ProviderConfig> : AnalyticsProvider {
    abstract override val name: String

    abstract var config: PConfig

    abstract override fun clearDown()

    abstract override fun sendEvent(eventName: String, eventType: AIMAnalyticEvent.EventName, values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>, additionalParameters: HashMap<String, String>)

}
