/*
 * sendEvent copies the mapped params and posts each event to the handler, so all agent work runs
 * on that one thread in event order. onEvent picks the content id and the event group. A start
 * stops any running agent and creates a new live or on-demand one, whose position callback reads
 * the player or video position; a stop event only stops. newAgent returns null when config,
 * context or agent settings are missing, which leaves nothing measuring.
 */
package gfk

import android.os.Handler
import app.context.AppContextHolder
import com.gfk.s2s.s2sagent.S2SAgent
import com.gfk.s2s.s2sagent.StreamPositionCallback
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import logging.Logger

/**
 * GfK (sensic) stream measurement: a live stream, a podcast or a video starts a measurement on a
 * new agent, and pause, stop or error ends it. The agent is driven on the handler's thread.
 */
class GfkAnalyticsProvider(private val handler: Handler) : AnalyticsProviderBase<GfkConfig>() {

    companion object {
        /** Mapped parameter that carries the GfK content id. */
        const val PARAM_CONTENT_ID = "contentId"

        /** GfK's content id when none is given. */
        const val DEFAULT_CONTENT_ID = "default"

        private val LIVE_START_EVENTS = listOf(
            AIMAnalyticEvent.Event.STREAM_START,
            AIMAnalyticEvent.Event.STREAM_RESUME,
        )
        private val AUDIO_ON_DEMAND_START_EVENTS = listOf(
            AIMAnalyticEvent.Event.PODCAST_START,
            AIMAnalyticEvent.Event.PODCAST_RESUME,
        )
        private val VIDEO_START_EVENTS = listOf(
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_START,
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_RESUME,
        )
        private val STOP_EVENTS = listOf(
            AIMAnalyticEvent.Event.STREAM_PAUSE,
            AIMAnalyticEvent.Event.STREAM_STOP,
            AIMAnalyticEvent.Event.STREAM_ERROR,
            AIMAnalyticEvent.Event.PODCAST_PAUSE,
            AIMAnalyticEvent.Event.PODCAST_STOP,
            AIMAnalyticEvent.Event.PODCAST_ERROR,
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_PAUSE,
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_STOP,
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_ERROR,
        )
    }

    override val name: String
        get() = "gfk"

    /**
     * Has no default; newAgent checks isInitialized, so events that arrive before the first config
     * measure nothing.
     */
    override lateinit var config: GfkConfig

    private var agent: S2SAgent? = null

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.EventName,
        values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
        mappedParams: HashMap<String, String>,
    ) {
        // Copied, as the caller may reuse its map once this returns.
        val params = HashMap(mappedParams)
        handler.post { onEvent(eventType, params) }
    }

    private fun onEvent(eventType: AIMAnalyticEvent.EventName, params: HashMap<String, String>) {
        // Example: params without contentId are measured under "default". Every mapped param is
        // also passed on to the agent.
        val contentId = params[PARAM_CONTENT_ID] ?: DEFAULT_CONTENT_ID
        when (eventType) {
            in LIVE_START_EVENTS -> {
                // Stopping first means a resume, or a switch from podcast to live, never leaves
                // two agents measuring at once.
                stopMeasurement()
                agent = newAgent { config.player.positionMs }?.also {
                    // Live: measured from now, with no offset into the stream.
                    it.playStreamLive(contentId, "", 0, "", null, params)
                }
            }

            in AUDIO_ON_DEMAND_START_EVENTS -> {
                stopMeasurement()
                // The agent reads this callback later, so it reports the player's current
                // position, not the position at start.
                agent = newAgent { config.player.positionMs }?.also {
                    it.playStreamOD(contentId, "", null, params)
                }
            }

            in VIDEO_START_EVENTS -> {
                stopMeasurement()
                // The video source's position is converted to Long for the callback.
                agent = newAgent { config.videoPosition.positionMs.toLong() }?.also {
                    it.playStreamOD(contentId, "", null, params)
                }
            }

            in STOP_EVENTS -> stopMeasurement()

            else -> {}
        }
    }

    private fun newAgent(position: () -> Long): S2SAgent? {
        if (!this::config.isInitialized) return null
        // AppContextHolder.context may not be initialised yet; that exception is caught and
        // handled like a collected context.
        val context = try {
            AppContextHolder.context.get()
        } catch (e: UninitializedPropertyAccessException) {
            null
        } ?: return null
        // A new agent config is fetched on every start, so the URL and media id follow the
        // provider's current values.
        val agentConfig = config.agentConfigSource.newAgentConfigInstance()
        // Without a config URL or media id the agent cannot measure.
        if (agentConfig.configUrl.isEmpty() || agentConfig.mediaId.isEmpty()) {
            Logger.w(this, "GfK agent config is incomplete, nothing is measured")
            return null
        }
        return S2SAgent(agentConfig.configUrl, agentConfig.mediaId, StreamPositionCallback { position() }, context)
    }

    private fun stopMeasurement() {
        // With no agent this does nothing, and clearing agent makes a second stop a no-op.
        agent?.stop()
        agent = null
    }

    override fun clearDown() {
        // Posted like events, so teardown runs on the agent's thread after the events already
        // queued.
        handler.post { stopMeasurement() }
    }
}
