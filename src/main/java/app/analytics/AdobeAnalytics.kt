/*
 * Forwards app analytics events to the Adobe Mobile SDK. Page views become trackState calls named
 * by the screen-name placeholder, and every other event type becomes a trackAction call named by
 * the event name. Assigning config sets the SDK context, debug logging and a data callback. That
 * context is read from AppContextHolder, so its init must run before config is assigned.
 */
package app.analytics

import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import logging.Logger

class AdobeAnalytics : AnalyticsProviderBase<AdobeConfig>() {

    /**
     * The initializer writes the backing field directly, so the setter and configure do not run
     * until config is assigned afterwards.
     */
    override var config: AdobeConfig = AdobeConfig.defaultConfig
        set(value) {
            field = value
            configure(value)
        }

    override val name: String
        get() = "adobe"

    private fun configure(config: AdobeConfig) {
        Config.setContext(AppContextHolder.context.get())
        Config.setDebugLogging(true)
        Config.registerAdobeDataCallback { event, map ->
            onDataEvent(
                event,
                map
            )
        }
    }

    private fun onDataEvent(event: Config.MobileDataEvent?, map: Map<*, *>?) {
        when (event) {
            Config.MobileDataEvent.MOBILE_EVENT_LIFECYCLE -> {
            }
            Config.MobileDataEvent.MOBILE_EVENT_ACQUISITION_INSTALL -> {
            }
            Config.MobileDataEvent.MOBILE_EVENT_ACQUISITION_LAUNCH -> {
            }
            else -> {
            }
        }
    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.EventName,
        values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
        mappedParams: HashMap<String, String>
    ) {
        if (eventType == AIMAnalyticEvent.Event.PAGE_VIEW) {
            val pageName = values[AIMAnalyticEvent.PlaceHolder.SCREEN_NAME]
            // A page view with no screen-name value is dropped without any SDK call.
            pageName?.let {
                Logger.d(this, "trackState pageName : $pageName mappedParams: $mappedParams")
                Analytics.trackState(pageName, mappedParams as Map<String, Any>)
            }
        } else {
            Logger.d(this, "trackAction eventName : $eventName mappedParams: $mappedParams")
            Analytics.trackAction(eventName, mappedParams as Map<String, Any>)
        }
    }

    override fun clearDown() {
    }


}
