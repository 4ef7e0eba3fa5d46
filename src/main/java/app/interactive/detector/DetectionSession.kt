/*
 * Connects one detector and its keyed actions to an ad manager for the duration of an interactive
 * ad, and acts as the listener for both. Detector callbacks such as didDetect, didFail and
 * didNotDetect start the mapped action or request a skip. Action callbacks fire notifications,
 * tracking URLs, skips or an added extension ad. Most callbacks end by sending an analytics event
 * built from shared default parameters plus the lifecycle's custom data. A single skipRequested
 * flag is shared by every path that skips for voice listening, so the ad manager is asked to skip
 * at most once by that method.
 */
package app.interactive.detector

import app.util2.appendQueryParams
import ad.interactive.playback.PlayMediaFileAd
import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.ads.analytics.AdAnalyticsParams
import interactivity.BackgroundActionRegistry
import app.sdk.core.AppContextHolder
import app.interactive.InteractiveAdListener
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import app.interactive.action.PlayMediaFileAction
import c3.SkipAction as VoiceAction
import logging.SdkLogger
import app.core.misc.NotificationPresenter
import app.util3.getCurrentPlayHeadWithDurationCap
import app.speech.SpeechDetector
import ad.click.ClickUrlFirer
import app.vast.VastPositionUtils
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.event.AdEvent
import detection.BaseDetector
import com.obleno.interactivead.internal.detection.Detector
import com.obleno.interactivead.internal.detection.Detector.DetectorListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Represents an interactive session coordinating a [Detector] with its associated [Action]s.
 *
 * This data class encapsulates all components required for interactive ad processing,
 * including detection logic, action handling, and ad playback management.
 */
data class DetectionSession(
    /** The ads manager responsible for ad playback and control */
    val adBaseManagerForModules: AdBaseManagerForModules,

    /** Data model containing ad information and metadata */
    val adData: ModuleAd,

    /** Detector instance for identifying specific events or conditions */
    val detector: Detector,

    /** Map of available actions associated with specific identifiers */
    val actions: Map<Int, Action>,

    ) : DetectorListener, ActionListener {

    /** Cached advertising identifier (AdID) */
    internal var advertisingID: String? = null

    /**
     * Set once skipAdForVoiceListening has asked the manager to skip; it is never reset, so later
     * calls from didDetect, didFail or didNotDetect do nothing.
     */
    private var skipRequested = false
    /**
     * Held weakly so the session does not keep its owner alive; the action and coupon callbacks
     * only reach it when it is also an InteractiveAdListener.
     */
    internal var listener: WeakReference<InteractivityListener>? = null
    internal var isLimitAdTrackingEnabled = true

    /**
     * The detector and every action report back through weak references to this session; the
     * unchecked cast means construction throws ClassCastException unless the detector is a
     * BaseDetector.
     */
    init {
        (detector as BaseDetector).listener = WeakReference(this)
        actions.values.forEach { action ->
            action.listener = WeakReference(this)
        }
    }

    companion object {
        /**
         * Joins pairs in map iteration order without encoding, then drops the leading ampersand:
         * {a=1, b=2} gives "&a=1&b=2" and then "a=1&b=2", while a null or empty map gives "".
         */
        private fun buildQueryString(params: Map<String, String>?): String {
            var query = ""
            if (params != null) {
                for (key in params.keys) {
                    query += "&$key=${params[key]}"
                }
                if (query.isNotEmpty()) {
                    query = query.substring(1)
                }
            }
            return query
        }
    }

    /**
     * Called when an action completes execution.
     * @param action The [Action] that has finished.
     */
    fun actionDidFinish(action: Action) {
        // Only logs analytics; the detector and the listener are not told that the action
        // finished.
        logActionDidFinish(action)
    }

    /**
     * Handles internal interactivity events triggered by an [Action].
     * @param action The [Action] that triggered the event.
     * @param interactivityEvent The type of interactivity event triggered.
     */
    override fun actionInternalEvent(action: Action, interactivityEvent: InteractivityEvent) {
        // Each handled event picks the listener to notify; any other event returns at once, so the
        // listener never hears about it.
        val listener: InteractiveAdListener? = when (interactivityEvent) {
            InteractivityEvent.AD_WILL_BE_SKIPPED -> this.listener?.get() as? InteractiveAdListener
            InteractivityEvent.SKIP_AD -> {
                // The reference is read before skipAd runs, so the notification goes to the
                // listener held at that moment.
                val listenerReference = this.listener
                adBaseManagerForModules.skipAd()
                listenerReference?.get() as? InteractiveAdListener
            }

            InteractivityEvent.EXTEND_AD -> {
                // If the action's params are not PlayMediaFileParams, the method returns here and
                // no ad is added or event sent.
                val params =
                    (action.actionTypeData.params as? PlayMediaFileParams) ?: return

                // Extension ad id derived from the current ad: id "123" gives "123-ExtAd", and a
                // null id gives "-ExtAd".
                val adId = "${adData.id ?: ""}-ExtAd"
                val adToAdd = PlayMediaFileAd(id = adId, playMediaFileParams = params)
                adBaseManagerForModules.addAd(adToAdd)

                this.listener?.get() as? InteractiveAdListener
            }

            else -> return  // Ignore other events
        }
        // Reached only for AD_WILL_BE_SKIPPED, SKIP_AD and EXTEND_AD with valid params; nothing
        // happens when the listener is gone or is not an InteractiveAdListener.
        listener?.didReceiveInteractivityEvent(this, interactivityEvent)
    }

    /**
     * Triggers tracking events and displays notifications associated with an [Action].
     * @param action The [Action] to track.
     * @param interactiveTrackingKey The tracking key for the event.
     * @param optionalParams Additional optional query parameters.
     */
    override fun actionTrackEvent(
        action: Action,
        interactiveTrackingKey: AdEvent,
        optionalParams: Map<String, String>?,
    ) {
        // Notification config is looked up by the tracking key's raw value, and nothing is shown
        // if the action has no entry for it.
        action.actionTypeData.notifications?.get(interactiveTrackingKey.rawValue)?.let { notificationData ->
            NotificationPresenter().showNotification(
                notificationData.title,
                notificationData.text,
                notificationData.bigIconURL,
                true,
                null
            )
        }

        // The same query string, built once from optionalParams, is appended to every tracking URL
        // for this key before each is fired with macro expansion.
        action.actionTypeData.trackingEvents?.get(interactiveTrackingKey.rawValue)?.let { trackingUrls ->
            val queryString = buildQueryString(optionalParams)
            trackingUrls.forEach { trackingUrl ->
                val finalUrl = appendQueryParams(trackingUrl, queryString)
                ClickUrlFirer.fireWithMacroExpansion(finalUrl, adBaseManagerForModules, null, null)
            }
        }

        // Logged whether or not any notification or tracking URL was configured.
        logActionTrackEvent(action, interactiveTrackingKey)
    }

    /**
     * Called when the associated ad player transitions to a new state.
     * @param newState The new state of the ad playback.
     */
    internal fun adBaseManagerStateChanged(newState: PlaybackEvent) {
        // Computed once for all states; it is null unless the detector is a SpeechDetector and the
        // ad has a VAST start position.
        val playHead = getPlayHeadOffsetForInteractive()
        when (newState) {
            // These states are forwarded with the playhead offset; the safe cast skips forwarding
            // for detectors that are not BaseDetector.
            PlaybackEvent.Initialized,
            PlaybackEvent.DidStartPlaying,
            PlaybackEvent.PreparingForPlay,
            PlaybackEvent.ReadyForPlay,
            PlaybackEvent.Unknown,
            PlaybackEvent.WillStartBuffering,
            PlaybackEvent.DidFinishBuffering,
            PlaybackEvent.DidResumePlaying,
            PlaybackEvent.DidPausePlaying,
            PlaybackEvent.DidFinishPlaying,
            PlaybackEvent.Completed,
            PlaybackEvent.DidSkip,
            PlaybackEvent.NotUsed,
            PlaybackEvent.AdUpdated -> {
                (detector as? BaseDetector)?.adBaseManagerStateChanged(newState, playHead)
            }

            // Listed so the when covers every PlaybackEvent; a new state must be put in one of the
            // two groups.
            PlaybackEvent.AllAdsCompleted,
            PlaybackEvent.Error,
            PlaybackEvent.FirstAdWillInitialize -> {
                // The detector is not notified of these states
            }
        }
    }

    /**
     * Finishes and cleans up the detector.
     * Should be called when the [DetectionSession] is no longer needed.
     */
    fun cleanup() {
        (detector as? BaseDetector)?.finish()
        (detector as? BaseDetector)?.cleanUp()
    }

    /**
     * Calculates the playhead position offset for interactive processing.
     * @return Offset, or null if not applicable.
     */
    internal fun getPlayHeadOffsetForInteractive(): Double? {
        // Remains null for any detector that is not a SpeechDetector.
        var offset: Double? = null
        if (detector is SpeechDetector) {
            // Null when the manager has no ad player; the subtraction below then uses 0.0.
            val playHead = adBaseManagerForModules.adPlayer?.let {
                it.getCurrentPlayHeadWithDurationCap()
            }

            // Without a start position from the VAST extensions no offset is produced.
            val startTime = VastPositionUtils.getCurrentPositionFromVastExtensions(adData)

            if (startTime != null) {
                // Playhead relative to the ad's start: playhead 12.5 and start 10.0 give 2.5, and
                // with no player a start of 10.0 gives -10.0.
                offset = (playHead ?: 0.0) - startTime
            }
        }
        return offset
    }

    /**
     * Called when tracking events are triggered by a detector.
     * @param detector The [Detector] triggering the event.
     * @param trackingKey The tracking key indicating the event type.
     * @param optionalParams Additional optional query parameters.
     * @param actionKey The associated action identifier.
     */
    override fun detectionTrackingEvents(
        detector: Detector,
        trackingKey: AdEvent,
        optionalParams: Map<String, String>?,
        actionKey: Int?,
    ) {
        // Same notification and URL flow as actionTrackEvent, but the config comes from the
        // detector's method data, not from an action.
        detector.methodTypeData.notifications?.get(trackingKey.rawValue)?.let { notificationData ->
            NotificationPresenter().showNotification(
                notificationData.title,
                notificationData.text,
                notificationData.bigIconURL,
                true,
                null
            )
        }

        // Every URL for the key gets the same query string from optionalParams before it is fired.
        detector.methodTypeData.trackingEvents?.get(trackingKey.rawValue)?.let { trackingUrls ->
            val queryString = buildQueryString(optionalParams)
            trackingUrls.forEach { trackingUrl ->
                val url = appendQueryParams(trackingUrl, queryString)
                ClickUrlFirer.fireWithMacroExpansion(url, adBaseManagerForModules, null, null)
            }
        }
        // The action key and optional params are passed on so the analytics event can label speech
        // results.
        logDetectionTrackingEventsFired(trackingKey, optionalParams, actionKey)
    }

    /**
     * Called when a detector identifies a matching event or signal.
     * @param detector The [Detector] that triggered detection.
     * @param actionKey The action identifier associated with the detection.
     */
    override fun didDetect(detector: Detector, actionKey: Int) {
        // Voice listening means a speech detector whose SpeechParams set variableListening to
        // true; then a VoiceAction is not started, because the session skips the ad itself.
        val params = (this.detector.methodTypeData.params as? SpeechParams)
        val isVoiceListening = this.detector is SpeechDetector && params != null && params.variableListening == true
        // An action key with no mapped action starts nothing, but the delayed skip and logging
        // below still run.
        val managerAction = actions[actionKey]

        // On Android 10 (API 29) and later with the app in the background, only VoiceAction and
        // PlayMediaFileAction start now.
        if (!AppContextHolder.isInForeground && Utils.getAndroidSdkVersion() >= Build.VERSION_CODES.Q) {
            if (managerAction != null) {
                // Any other action type is queued in BackgroundActionRegistry; the cast throws if
                // that list is not a CopyOnWriteArrayList.
                when (managerAction) {
                    is VoiceAction -> {
                        // Same voice listening rule as in the foreground branch.
                        if (!isVoiceListening) {
                            managerAction.start()
                        }
                    }
                    is PlayMediaFileAction -> managerAction.start()
                    else -> {
                        (BackgroundActionRegistry.backgroundActionsList as CopyOnWriteArrayList<Action?>)
                            .add(actions[actionKey])
                    }
                }
            }
        } else {
            // In the foreground or below API 29, any action starts except a VoiceAction while
            // voice listening; for example a PlayMediaFileAction always starts.
            if (managerAction != null && ((managerAction is VoiceAction && !isVoiceListening) || managerAction !is VoiceAction)) {
                managerAction.start()
            }
        }

        // Skip a voice interactive ad shortly after detection
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main looper one second after every detection; it skips only when voice
            // listening and no skip was requested before.
            skipAdForVoiceListening()
        }, 1000)
        // Logged at once, before the delayed skip runs.
        logDidDetect(actionKey)
    }

    /**
     * Called when the detector encounters an error.
     * @param detector The [Detector] reporting failure.
     * @param error The error that occurred.
     */
    override fun didFail(detector: Detector, error: Error) {
        // The error is logged before the skip, so analytics records the failure even when the ad
        // is then skipped.
        logDidFail(error)
        // A failed voice listening detector ends the ad through the same once-only skip.
        skipAdForVoiceListening()
    }

    /**
     * Called when a detector finishes operation.
     * @param detector The [Detector] finishing execution.
     */
    override fun didFinish(detector: Detector) {
        (detector as BaseDetector).listener = null
        // The weak links set in init are cleared, so later action callbacks no longer reach this
        // session.
        actions.values.forEach { action ->
            action.listener = null
        }
        // The owner is notified after the links are cleared; it gets no call if it has been
        // collected.
        listener?.get()?.didFinish(this)
        logDidFinish()
    }

    /**
     * Called when a detector does not detect anything within its operation period.
     * @param detector The [Detector] reporting the event.
     */
    override fun didNotDetect(detector: Detector) {
        // With voice listening, silence also ends the ad; for other detectors this only logs.
        skipAdForVoiceListening()
        logDidNotDetect()
    }

    /**
     * Called when the detector is paused.
     * @param detector The [Detector] being paused.
     */
    override fun didPause(detector: Detector) {
        // Pausing only logs; actions and ad playback are left alone.
        logDidPause()
    }

    /**
     * Called when the detector resumes from a paused state.
     * @param detector The [Detector] being resumed.
     */
    override fun didResume(detector: Detector) {
        // Resuming only logs, like didPause.
        logDidResume()
    }

    /**
     * Called when a detector starts operation.
     * @param detector The [Detector] starting execution.
     */
    override fun didStart(detector: Detector) {
        // Start is only logged; playback state reaches the detector through
        // adBaseManagerStateChanged.
        logDidStart()
    }

    /**
     * Called when a detector stops operation.
     * @param detector The [Detector] stopping execution.
     */
    override fun didStop(detector: Detector) {
        // Stopping only logs; clearing the listeners happens in didFinish.
        logDidStop()
    }

    /**
     * Shared by the delayed call in didDetect, didFail and didNotDetect; the check below lets only
     * the first qualifying call skip.
     */
    internal fun skipAdForVoiceListening() {
        val params = (detector.methodTypeData.params as? SpeechParams)
        val isVoiceListening = detector is SpeechDetector && params != null && params.variableListening == true
        if (isVoiceListening && !skipRequested) {
            // The flag is set before skipAd, so a repeat call made while the skip is running is
            // ignored.
            skipRequested = true
            // As in the SKIP_AD branch, the listener reference is taken before the manager skips.
            val listenerReference = listener
            adBaseManagerForModules.skipAd()
            // Unlike actionInternalEvent, this sends SKIP_AD to any InteractivityListener, not
            // only an InteractiveAdListener.
            listenerReference?.get()?.didReceiveInteractivityEvent(this, InteractivityEvent.SKIP_AD)
        }
    }

    /**
     * Returns false when the listener is gone or is not an InteractiveAdListener, so the default
     * coupon presentation goes ahead.
     */
    override fun shouldOverrideCouponPresenting(couponUri: Uri): Boolean {
        return listener?.get().let {
            (it as? InteractiveAdListener)?.shouldOverrideCouponPresenting(this, couponUri) ?: false
        }
    }

    /**
     * Prints only the four constructor values, not the advertising ID, listener or skip flag.
     */
    override fun toString(): String {
        return "Interactive(adBaseManagerForModules=$adBaseManagerForModules, adData=$adData, detector=$detector, actions=$actions)"
    }

    /**
     * Each log helper follows this pattern: default ad params, extra keys, custom lifecycle data
     * as metadata, and sending through the shared analytics, which logs nothing when analytics is
     * null.
     */
    override fun logActionDidFinish(action: Action) {
        val eventName = "interactive-manager-detector-action-finished"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        // The action key is added only when the action's id has a value.
        action.actionTypeData.id?.value?.let { params["action"] = it }
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        // Silently skipped when no analytics collector is registered.
        AppContextHolder.analytics?.log(event)
    }

    internal fun logActionTrackEvent(action: Action, interactiveTrackingKey: AdEvent) {
        val eventName = "interactive-manager-detector-action-event-fire"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        action.actionTypeData.id?.value?.let { params["action"] = it }
        // The raw value of the tracking key that fired, so the event can be matched to the URLs
        // sent.
        params["event"] = interactiveTrackingKey.rawValue
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
    }

    internal fun logDetectionTrackingEventsFired(
        trackingKey: AdEvent,
        optionalParams: Map<String, String>? = null,
        actionKey: Int? = null,
    ) {
        val eventName = "interactive-manager-detector-event-fire"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        // Stored even when null, so the key is always present in the params.
        params["detector"] = detector.methodTypeData.id?.value
        params["event"] = trackingKey.rawValue

        val level = AnalyticsCollector.Level.INFO
        // A new map is used, not the lifecycle map itself, so the speech fields below can be
        // added.
        val metaDict = mutableMapOf<String, Any?>() // Initializing as mutable

        // Populate metaDict with analyticsLifecycle data first
        adBaseManagerForModules.analyticsLifecycle?.customData?.params?.let {
            metaDict.putAll(it.toMap())
        }

        // Now handle SpeechDetector adding specific data to metaDict
        if (detector is SpeechDetector) {
            // Optional transcription taken from the optional params under a fixed key; if it is
            // missing, no transcription is written.
            val detectedSpeechPhrase: String? = optionalParams?.get("aw_0_awz.triggerKeyword")
            val value =
                when (trackingKey) {
                    // A detection mapped to a VoiceAction is labelled "negative"; any other
                    // action, or a missing key, gives "positive".
                    AdEvent.DETECTED -> {
                        val action = actionKey?.let { actions[it] }
                        if (action is VoiceAction) "negative" else "positive"
                    }

                    // No speech and no detection both count as silence; every other key becomes
                    // "error".
                    AdEvent.NO_SPEECH,
                    AdEvent.NOT_DETECTED -> "silence"

                    else -> "error"
                }

            // A meta entry that already exists is reused, not replaced; if it is not a mutable
            // map, the safe cast below skips writing the intent.
            if (!metaDict.containsKey("meta")) {
                metaDict["meta"] = mutableMapOf<String, Any?>()
            }

            // Writing into a read-only map that passes the cast throws
            // UnsupportedOperationException; it is caught and logged so the event is still sent.
            try {
                (metaDict["meta"] as? MutableMap<String, Any?>)?.let {
                    it["intent"] = value
                    if (detectedSpeechPhrase != null) {
                        it["transcription"] = detectedSpeechPhrase
                    }
                }
            } catch (e: Exception) {
                SdkLogger.log(LogType.e, "Interactive",  "'meta' field in analyticsLifecycle.customData is not of Map<String, String> type $e ")
            }
        }

        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                metaDict // Pass the (potentially modified) metaDict
            )
        // Sent with metaDict, not the raw custom data, so speech labels reach analytics.
        AppContextHolder.analytics?.log(event)
    }

    internal fun logDidDetect(actionKey: Int) {
        val eventName = "interactive-manager-detector-detected"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        actions[actionKey]?.actionTypeData?.id?.value?.let {
            params["action"] = it
        }
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
        // A debug log line is written as well as the analytics event.
        SdkLogger.log(LogType.d, "Interactive",  "$detector - didDetect")
    }

    internal fun logDidFail(error: Error) {
        val eventName = "interactive-manager-detector-error"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        // Always the same detection failure code, whatever error was passed in.
        params["error"] = SDKError.SDKErrorCode.DETECTION_FAILED_ERROR.rawValue.toString()
        // The message is cut to its first 200 characters and left out when null.
        error.localizedMessage?.take(200)?.let {
            params["errorMessage"] = it
        }
        // The only helper in this file that logs at ERROR level.
        val level = AnalyticsCollector.Level.ERROR
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
    }

    internal fun logDidFinish() {
        val eventName = "interactive-manager-detector-finished"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
    }

    internal fun logDidNotDetect() {
        val eventName = "interactive-manager-detector-not-detected"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
        // Also writes a debug line, as logDidDetect does.
        SdkLogger.log(LogType.d, "Interactive",  "$detector - didNotDetect")
    }

    internal fun logDidPause() {
        val eventName = "interactive-manager-detector-paused"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
    }

    internal fun logDidResume() {
        val eventName = "interactive-manager-detector-resumed"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
    }

    internal fun logDidStart() {
        val eventName = "interactive-manager-detector-started"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
        // The debug line mirrors the analytics event.
        SdkLogger.log(LogType.d, "Interactive",  "$detector - didStart")
    }

    internal fun logDidStop() {
        val eventName = "interactive-manager-detector-stopped"
        val params = mutableMapOf<String, Any?>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["detector"] = detector.methodTypeData.id?.value
        val level = AnalyticsCollector.Level.INFO
        val event =
            AnalyticsEvent(
                eventName,
                "IADS",
                level,
                params,
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
        AppContextHolder.analytics?.log(event)
        // Adds the same debug line for stop as for start.
        SdkLogger.log(LogType.d, "Interactive",  "$detector - didStop")
    }
}
