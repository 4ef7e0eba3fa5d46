/*
 * Tracks events through a RudderClient built from the current RudderstackConfig. Setting config
 * rebuilds the client from the context in RudderstackContextHolder.
 * RudderstackAnalyticsInitializer must run first, because reading the lateinit context before then
 * throws. The property's initial default does not pass through the setter, so client stays null
 * until a config is assigned, and while it is null sendEvent and setOptOut do nothing.
 */
package com.renvolia.framework.analytics.rudderstack

import android.content.Context
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderProperty
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase

class AnalyticsProviderRudderstack : AnalyticsProviderBase<RudderstackConfig>() {
    private var client: RudderClient? = null

    // Properties
    override var config: RudderstackConfig = RudderstackConfig.defaultConfig
        set(value) {
            // The field is stored before initClient so the client is built from the new writeKey
            // and dataPlaneUrl.
            field = value
            initClient()
        }

    // Name
    override val name: String
        get() = "rudderstack"


    // Rudderstack
    private fun initClient() {
        // If the weak reference has been cleared, no client is built and any earlier client stays
        // in use.
        RudderstackContextHolder.context.get()?.let { context: Context ->
            client = RudderClient.getInstance(
                context,
                config.writeKey,
                RudderConfig.Builder().withDataPlaneUrl(config.dataPlaneUrl)
                    .withNewLifecycleEvents(true)
                    .build()
            )
        }
    }

    // Events
    override fun clearDown() {}

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.EventName,
        values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
        mappedParams: HashMap<String, String>,
    ) {
        client?.track(
            eventName,
            RudderProperty().putValue(object : HashMap<String, Any>() {
                // The anonymous HashMap subclass copies the String values into a HashMap<String,
                // Any> for RudderProperty.
                init {
                    putAll(mappedParams)
                }
            })
        )
    }

    // Utilities
    fun setOptOut(optOut: Boolean) {
        // This call is a no-op until initClient has created a client.
        client?.optOut(optOut)
    }
}
