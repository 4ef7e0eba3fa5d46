/*
 * Bridges the Piano analytics and consents SDKs to the framework's provider base. Assigning config
 * runs configure, which creates consents, applies the configured mode and then initializes
 * analytics with domain and site id. Events go out through the stored analytics instance, while
 * the privacy functions act on the SDK's shared instance.
 */
package app.analytics.piano

import app.core.AppContextHolder
import android.content.Context
import io.piano.android.consents.PianoConsents
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import io.piano.android.consents.models.ConsentsConfiguration
import io.piano.android.analytics.Configuration
import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.Event
import io.piano.android.analytics.model.Property
import io.piano.android.analytics.model.PropertyName
import io.piano.android.consents.models.ConsentMode
import logging.Logger

class PianoAnalyticsAdapter : AnalyticsProviderBase<PianoConfig>() {
    private fun getAppContext(): Context? = AppContextHolder.context.get()

    override var config: PianoConfig = PianoConfig.defaultConfig
        set(value) {
            field = value
            configure(value)
        }
    override val name = "piano"

    /**
     * Returns silently when the shared instance has no consents; the three privacy calls differ
     * only in the mode applied to all purposes.
     */
    fun privacyEssential() {
        val pianoConsents = PianoAnalytics.getInstance().pianoConsents ?: return
        pianoConsents.setAll(ConsentMode.ESSENTIAL)
    }

    fun privacyOptIn() {
        val pianoConsents = PianoAnalytics.getInstance().pianoConsents ?: return
        pianoConsents.setAll(ConsentMode.OPT_IN)
    }

    fun privacyOptOut() {
        val pianoConsents = PianoAnalytics.getInstance().pianoConsents ?: return
        pianoConsents.setAll(ConsentMode.OPT_OUT)
    }

    private var analytics: PianoAnalytics? = null
    private var consents: PianoConsents? = null
    private fun configure(config: PianoConfig) {
        Logger.d(this, "init")
        // Without a live app context, setup is skipped and analytics stays null, so sendEvent
        // sends nothing.
        val appContext = getAppContext() ?: return

        consents = PianoConsents.init(
            appContext,
            ConsentsConfiguration(
                true,
                null,
            ),
        )

        // Runs before analytics is created, mapping the framework's mode to Piano's through
        // getPianoConsentMode.
        consents?.setAll(config.consentMode.getPianoConsentMode())

        analytics = PianoAnalytics.init(
            appContext,
            Configuration.Builder(
                config.domain,
                config.siteId,
            ).build(),
            consents,
        )
    }

    /**
     * Makes one property per map entry, key as name, e.g. {"page":"home"} gives a property page
     * with value home.
     */
    private fun toProperties(mappedParams: HashMap<String, String>) =
        mutableListOf<Property>().apply {
            mappedParams.forEach {
                add(
                    Property(
                        PropertyName(it.key),
                        it.value
                    )
                )
            }
        }

    /**
     * Only eventName and mappedParams reach Piano; eventType and values are ignored.
     */
    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.EventName,
        values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
        mappedParams: HashMap<String, String>,
    ) {
        // Send an event
        analytics?.sendEvents(
            Event
                .Builder(
                    eventName
                )
                .properties(
                    toProperties(mappedParams)
                )
                .build()
        )
    }

    override fun clearDown() {
    }
}
