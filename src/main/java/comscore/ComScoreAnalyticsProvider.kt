/*
 * Setting config starts comScore: start adds a publisher client and calls Analytics.start, and the
 * stored publisherConfiguration then gates every other method. sendEvent sorts each event into a
 * start set (player starts plus config.uxActiveEvents) or a stop set and flips the uxActive flag,
 * so comScore hears only transitions. setUserHasOptedIn labels the publisher, and clearDown
 * reports inactive if content was playing.
 */
package comscore

import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import logging.Logger

/**
 * Starts comScore for the configured publisher and tells it when content plays in the app (UX
 * active) and when it stops, so background listening is measured.
 */
class ComScoreAnalyticsProvider : AnalyticsProviderBase<ComScoreConfig>() {

    companion object {
        /** comScore's user consent label: "1" once the user has opted in. */
        private const val LABEL_USER_CONSENT = "cs_ucfr"

        private val PLAYER_START_EVENTS = listOf(
            AIMAnalyticEvent.Event.STREAM_START,
            AIMAnalyticEvent.Event.STREAM_RESUME,
            AIMAnalyticEvent.Event.PODCAST_START,
            AIMAnalyticEvent.Event.PODCAST_RESUME,
        )

        private val PLAYER_STOP_EVENTS = listOf(
            AIMAnalyticEvent.Event.STREAM_PAUSE,
            AIMAnalyticEvent.Event.STREAM_STOP,
            AIMAnalyticEvent.Event.STREAM_ERROR,
            AIMAnalyticEvent.Event.PODCAST_PAUSE,
            AIMAnalyticEvent.Event.PODCAST_STOP,
            AIMAnalyticEvent.Event.PODCAST_ERROR,
        )
    }

    override val name: String
        get() = "comscore"

    private var publisherConfiguration: PublisherConfiguration? = null

    private var uxActive = false

    /**
     * The initial default is assigned without running the setter. Every later assignment calls
     * start, which returns early when the publisher id is empty.
     */
    override var config: ComScoreConfig = ComScoreConfig.defaultConfig
        set(value) {
            field = value
            start(value)
        }

    private fun start(config: ComScoreConfig) {
        // Nothing starts without a context or a publisher id.
        val context = ComScoreAnalytics.appContext ?: return
        if (config.publisherId.isEmpty()) return
        val publisher = PublisherConfiguration.Builder()
            .publisherId(config.publisherId)
            .build()
        // Each start that gets this far adds a new client and makes it the publisherConfiguration
        // that opt-in labels go to.
        Analytics.getConfiguration().addClient(publisher)
        publisherConfiguration = publisher
        Analytics.start(context)
        Logger.d(this, "comScore started for publisher ${config.publisherId}")
    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.EventName,
        values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
        mappedParams: HashMap<String, String>,
    ) {
        // Events are dropped until start has succeeded. Start sets are tested before stop sets, so
        // an event in both counts as a start. Example: STREAM_START then PODCAST_RESUME gives one
        // notifyUxActive, and a later STREAM_PAUSE gives one notifyUxInactive.
        if (publisherConfiguration == null) return
        // Repeated starts or stops are told once.
        if (eventType in PLAYER_START_EVENTS || eventType in config.uxActiveEvents) {
            if (!uxActive) {
                uxActive = true
                Analytics.notifyUxActive()
            }
        } else if (eventType in PLAYER_STOP_EVENTS || eventType in config.uxInactiveEvents) {
            if (uxActive) {
                uxActive = false
                Analytics.notifyUxInactive()
            }
        }
    }

    /**
     * Records the user's opt-in on the publisher and sends it at once with a hidden event.
     */
    fun setUserHasOptedIn() {
        // Before start has succeeded there is no publisher to label, so the call does nothing.
        val publisher = publisherConfiguration ?: return
        publisher.setPersistentLabel(LABEL_USER_CONSENT, "1")
        Analytics.notifyHiddenEvent()
    }

    override fun clearDown() {
        // Closes an open UX-active period at teardown; if nothing was playing, no call is made.
        if (uxActive) {
            uxActive = false
            Analytics.notifyUxInactive()
        }
    }
}
