/*
 * Drives one ad's OMID measurement. On construction it asks AdSessionFactory for a native session
 * and derives AdEvents and CylalixMediaEvents from it, logging an analytics error for each one
 * that cannot be made. The public on* callbacks launch on a main-thread coroutine scope and
 * forward to those objects, gated by isStarted, set by startTracking, and isFinished, set by
 * shutDown. Media events reach the SDK only between those two calls, while impressions and the
 * loaded event are not gated on start. User interactions that arrive before startTracking are
 * queued in pendingStates and replayed when it runs.
 */
package ixmelio

import com.obleno.cylalix.adsession.AdSession
import com.obleno.cylalix.adsession.VerificationScriptResource
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.cylalix.interaction.InteractionType
import com.obleno.cylalix.model.CreativeType
import com.obleno.cylalix.model.ImpressionType
import app.sdk.core.AppContextHolder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DefaultLogger
import app.core.misc.AdUtils

/**
 * Tracks instances of an ad for the OMID SDK.
 * Use derived objects of this class to execute Ad Events according to your use case.
 */
abstract class CylalixTracker(
    cylalixAdSessionFactory: AdSessionFactory,
    cylalixAdEventsFactory: AdEventsFactory,
    cylalixMediaEventsFactory: VideoEventsFactory,
    verificationScriptResources: List<VerificationScriptResource>,
    cylalixTrackerData: CylalixTrackerData,
    private val creativeType: CreativeType,
    impressionType: ImpressionType,
) {
    /**
     * isStarted and isFinished give three states: not started (both false), active (started, not
     * finished) and finished; see notStarted and isSessionActive.
     */
    internal var isStarted = false
    internal var isFinished = false
    /**
     * Ensures impressionOccurred is sent at most once per tracker.
     */
    private var sentImpression = false

    /**
     * Initializers run in declaration order, so adSession must stay above adEvents and
     * mediaEvents, which read it. A null here, from failed session creation, leaves both derived
     * objects null.
     */
    internal val adSession: AdSession? =
        cylalixAdSessionFactory.createNative(
            verificationScriptResources,
            creativeType,
            impressionType,
        )

    /**
     * Null when there is no session or the factory yields none; that case is reported once as an
     * analytics ERROR, and later adEvents calls reach nothing.
     */
    internal val adEvents = adSession.let {
        val adEvents = adSession?.let { adSession ->
            cylalixAdEventsFactory.create(
                adSession,
            )
        }
        if (adEvents == null) {
            logBadAdEvents()
        }
        adEvents
    }

    /**
     * VideoEventsFactory.create never returns null, so this is null only when adSession is null.
     */
    internal val mediaEvents: CylalixMediaEvents? = adSession.let {
        val mediaEvents = adSession?.let { adSession ->
            cylalixMediaEventsFactory.create(adSession)
        }
        if (mediaEvents == null) {
            logBadMediaEvents()
        }
        mediaEvents
    }

    /**
     * Every on* handler runs asynchronously on the main dispatcher, so its flag checks and SDK
     * calls happen on the main thread rather than on the caller's thread.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + CoroutineName(TAG))

    /**
     * Read once at construction and passed to AdEvents.loaded as the skip delay.
     */
    private val skipDelaySec = cylalixTrackerData.skipDelaySeconds

    /**
     * Like the other log helpers, this sends nothing when AppContextHolder.analytics is null.
     */
    private fun logBadAdEvents() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-bad-adEvents",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.ERROR,
                info = mutableMapOf(),
            ),
        )
    }

    private fun logBadMediaEvents() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-bad-media-events",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.ERROR,
                info = mutableMapOf(),
            ),
        )
    }

    private fun logAdLoadedError() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-adLoaded-error",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.ERROR,
                info = mutableMapOf(
                    "error" to SDKError.SDKErrorCode.MISSING_OMID_AD_EVENTS.rawValue.toString(),
                ),
            ),
        )
    }

    private fun logAdLoadedOk() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-adLoaded-ok",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.INFO,
                info = mapOf(),
            ),
        )
    }

    private fun logImpressionError() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-impression-error",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.ERROR,
                info = mutableMapOf(
                    "error" to SDKError.SDKErrorCode.AD_SESSION_FINISHED_OR_IMPRESSION_ALREADY_SENT.rawValue.toString(),
                ),
            ),
        )
    }

    private fun logImpressionOk() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-impression-ok",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.INFO,
                info = mutableMapOf(),
            ),
        )
    }

    private fun logSessionFinish() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-adSession-finish",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.INFO,
                info = mapOf(),
            ),
        )
    }

    private fun handleVolumeChange(newVolume: Float) {
        DefaultLogger.i(TAG, "handleVolumeChange() Calling CYLALIX audioEvents.volumeChange(newVolume = [$newVolume])")
        mediaEvents?.volumeChange(newVolume)
    }

    // States received before the session started, e.g. [InteractionType]
    internal val pendingStates = ArrayList<Any>()

    /**
     * No-op hook that subclasses may override to react to lifecycle destruction.
     */
    open fun onLifecycleDestroy() {
    }

    internal val isSessionActive: Boolean
        get() = isStarted && !isFinished

    /**
     * Not simply !isStarted: a tracker shut down before starting counts as finished, not pending,
     * so late interactions are dropped instead of queued.
     */
    internal fun notStarted(): Boolean = !isStarted && !isFinished

    fun logSessionStartError() {
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                name = "cylalix-adSession-start-error",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.ERROR,
                info = mutableMapOf(
                    "error" to SDKError.SDKErrorCode.MISSING_VIDEO_VIEW_IN_OMID_AD_SESSION_ERROR.rawValue.toString(),
                ),
            ),
        )
    }

    /**
     * Pass the complete event to the CYLALIX pipeline
     */
    fun onComplete() {
        coroutineScope.launch {
            // Quartile, pause, resume, skip, start, volume and complete events are dropped
            // silently unless the session is active; a complete arriving after shutDown is
            // ignored.
            if (isSessionActive) {
                mediaEvents?.complete()
            }
        }
    }

    /**
     * Pass the error event to the CYLALIX pipeline
     */
    fun onError(msg: String) {
        // Only logs; nothing reaches CYLALIX and no state changes.
        coroutineScope.launch {
            DefaultLogger.d(TAG, "onError() called with: msg = [$msg]")
        }
    }

    /**
     * Pass the first quartile event to the CYLALIX pipeline
     */
    fun onFirstQuartile() {
        coroutineScope.launch {
            if (isSessionActive) {
                mediaEvents?.firstQuartile()
            }
        }
    }

    /**
     * Pass the impression event to the CYLALIX pipeline
     */
    fun onImpression() {
        coroutineScope.launch {
            // Not gated on isStarted, so an impression can be sent before startTracking; after
            // shutDown, or on a second call, only the error is logged.
            if (sentImpression || isFinished) {
                logImpressionError()
            } else {
                adEvents?.impressionOccurred()
                // Set even when adEvents is null, so a repeat call still logs the impression
                // error.
                sentImpression = true
                logImpressionOk()
            }
        }
    }

    abstract fun onStartTracking(): Boolean

    /**
     * Pass the loaded event to the CYLALIX pipeline
     */
    fun onLoaded(videoLength: Double, isSkippable: Boolean) {
        coroutineScope.launch {
            // Copied to a local so the null check narrows the type for the call below; this event
            // is sent regardless of the started and finished flags.
            val adEvents = adEvents
            if (adEvents == null) {
                logAdLoadedError()
            } else {
                adEvents.loaded(creativeType, videoLength, isSkippable, skipDelaySec)
                logAdLoadedOk()
            }
        }
    }

    /**
     * Pass the midpoint event to the CYLALIX pipeline
     */
    fun onMidpoint() {
        coroutineScope.launch {
            if (isSessionActive) {
                mediaEvents?.midpoint()
            }
        }
    }

    /**
     * Pass the pause event to the CYLALIX pipeline
     */
    fun onPause() {
        coroutineScope.launch {
            if (isSessionActive) {
                mediaEvents?.pause()
            }
        }
    }

    /**
     * Pass the volume change event to the CYLALIX pipeline
     */
    fun onPlayerVolumeChange(exoplayerVolume: Float) {
        coroutineScope.launch {
            if (isSessionActive) {
                handleVolumeChange(exoplayerVolume)
            }
        }
    }

    /**
     * Pass the resume event to the CYLALIX pipeline
     */
    fun onResume() {
        coroutineScope.launch {
            if (isSessionActive) {
                mediaEvents?.resume()
            }
        }
    }

    /**
     * Pass the skip event to the CYLALIX pipeline
     */
    fun onSkip() {
        coroutineScope.launch {
            if (isSessionActive) {
                mediaEvents?.skipped()
            }
        }
    }

    /**
     * Pass the start event to the CYLALIX pipeline
     */
    fun onStart(
        offset: Double,
        exoplayerVolume: Float,
    ) {
        coroutineScope.launch {
            if (isSessionActive) {
                // The Double offset is narrowed to Float, e.g. 12.5 becomes 12.5f, and passed as
                // the first argument of start.
                mediaEvents?.start(offset.toFloat(), exoplayerVolume)
            }
        }
    }

    /**
     * Pass the third quartile event to the CYLALIX pipeline
     */
    fun onThirdQuartile() {
        coroutineScope.launch {
            if (isSessionActive) {
                mediaEvents?.thirdQuartile()
            }
        }
    }

    /**
     * Pass the custom user interaction event to the CYLALIX pipeline
     */
    fun onUserInteraction(interactionType: InteractionType) {
        coroutineScope.launch {
            processInteractionType(interactionType)
        }
    }

    /**
     * Shutdown the ad session
     */
    fun shutDown() {
        coroutineScope.launch {
            // isFinished is set before finish, so a second shutDown does nothing and later
            // handlers see the session as finished.
            if (!isFinished) {
                isFinished = true
                adSession?.finish()
                logSessionFinish()
            }
        }
    }

    internal fun startTracking() {
        DefaultLogger.i(TAG, "startTracking(): Calling CYLALIX adSession?.start()")
        // The SDK session is started only if one exists, but isStarted is set either way, so
        // queued interactions are still replayed and reach nothing when mediaEvents is null.
        adSession?.let {
            val event = AnalyticsEvent(
                name = "cylalix-adSession-start",
                category = "CYLALIX",
                level = AnalyticsCollector.Level.INFO,
                info = mapOf(),
            )
            AppContextHolder.analytics?.log(event)
            it.start()
        }

        // Must be set before the replay: while not started, processInteractionType would append to
        // pendingStates during iteration over it, which the ArrayList iterator rejects with
        // ConcurrentModificationException.
        isStarted = true

        // Replays queued states in arrival order; anything other than an InteractionType throws in
        // debuggable builds and is only logged otherwise.
        pendingStates.map { pendingState ->
            when (pendingState) {
                is InteractionType -> processInteractionType(pendingState)
                else -> {
                    if (AdUtils.isDebuggable()) {
                        throw IllegalArgumentException("Unknown pending state: [$pendingState]")
                    } else {
                        DefaultLogger.d(TAG, "Unknown pending state: [$pendingState]")
                    }
                }
            }
        }
        // Cleared so that a second startTracking call cannot replay the same interactions.
        pendingStates.clear()
    }

    private fun processInteractionType(interactionType: InteractionType) {
        when {
            // Example: an interaction before startTracking is queued, one after startTracking and
            // before shutDown is forwarded, and one after shutDown is logged and dropped.
            notStarted() -> pendingStates.add(interactionType)
            isSessionActive -> mediaEvents?.adUserInteraction(interactionType)
            else -> DefaultLogger.d(TAG, "Dropping InteractionType: $interactionType as the ad session is finished")
        }
    }

    companion object {
        /**
         * Tag for this class's log lines and the coroutine name of its scope.
         */
        const val TAG = "CylalixTracker"
    }
}
