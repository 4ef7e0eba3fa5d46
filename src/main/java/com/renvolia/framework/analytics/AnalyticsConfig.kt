package com.renvolia.framework.analytics

import app.lifecycle2.AppLifecycleManager
import app.location2.LocationManagerApi
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventListener
import com.renvolia.framework.base.analytics.AnalyticsProvider
import com.renvolia.framework.base.analytics.AnalyticsConfig as BaseAnalyticsConfig
import com.renvolia.framework.base.analytics.EventValuesContributor
import feed2.FeedConfig

/**
 * @param analyticsFeedConfig         a FeedConfig object describing where to load the mapping file for providers
 * @param analyticsProviders          a list of AnalyticsProvider implementations
 * @param lifecycleManager            an instance of an AppLifecycleManager
 * @param placeholderTypes            an array of placeholder types
 * @param globalStaticValues          a hashmap of any global static values for analytics to use
 * @param pages                       a hashmap of page classes and their page names
 * @param eventInterceptor            an interceptor for analytics events
 * @param globalEventValueProducer    an event value producer for adding extra values to events
 * @param locationManager             a manager for producing location information
 */
class AnalyticsConfig(
        var analyticsFeedConfig: FeedConfig,
        var analyticsProviders: List<AnalyticsProvider>,
        val additionalGlobalParameters: HashMap<AnalyticsProvider, Map<String, String>>? = null,
        var lifecycleManager: AppLifecycleManager,
        var placeholderTypes: Array<AIMAnalyticEvent.PlaceHolderName> = arrayOf(),
        var globalStaticValues: HashMap<AIMAnalyticEvent.PlaceHolderName, String> = hashMapOf(),
        var pages: HashMap<Class<*>, String> = hashMapOf(),
        var eventInterceptor: AnalyticsEventListener? = null,
        var globalEventValueProducer: EventValuesContributor? = null,
        val locationManager: LocationManagerApi? = null,
) : BaseAnalyticsConfig()
