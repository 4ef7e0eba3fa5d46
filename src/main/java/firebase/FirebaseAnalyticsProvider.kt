/*
 * Setting config runs configure, which gets the Firebase instance from the stored app context and
 * applies the collection flag. sendEvent copies the mapped params into a Bundle and logs the event
 * through that instance. clearDown drops the instance, so events are ignored until config is
 * assigned again.
 */
package firebase

import android.os.Bundle
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import logging.Logger

/**
 * Sends each event to Firebase Analytics under its mapped name, with the mapped parameters as the
 * event's parameters.
 */
class FirebaseAnalyticsProvider : AnalyticsProviderBase<FirebaseAnalyticsConfig>() {

    override val name: String
        get() = "firebase"

    private var analytics: com.google.firebase.analytics.FirebaseAnalytics? = null

    /**
     * The initial default is assigned without running the setter, so configure first runs when a
     * config is set.
     */
    override var config: FirebaseAnalyticsConfig = FirebaseAnalyticsConfig.defaultConfig
        set(value) {
            field = value
            configure(value)
        }

    private fun configure(config: FirebaseAnalyticsConfig) {
        // Without a context (initializer not run yet) events are dropped until a config is set
        // again.
        analytics = FirebaseAnalytics.appContext?.let { com.google.firebase.analytics.FirebaseAnalytics.getInstance(it) }
        analytics?.setAnalyticsCollectionEnabled(config.collectionEnabled)
    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.EventName,
        values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
        mappedParams: HashMap<String, String>,
    ) {
        val bundle = Bundle()
        // Only mapped parameters are sent, all as strings; placeholder values are not used.
        mappedParams.forEach { (key, value) -> bundle.putString(key, value) }
        Logger.d(this, "logEvent $eventName params: $mappedParams")
        analytics?.logEvent(eventName, bundle)
    }

    override fun clearDown() {
        analytics = null
    }
}
