/*
 * Tracks one ad break played on an AdPlayer and reports its lifecycle. activate resets the
 * per-break state, attaches to the player and starts monitoring. Each insertAd then appends an ad
 * and one entry to each parallel list (adStateList, adStartedPlaying, adDuration,
 * adFiringEnabled), emits the Initialized to DidStartPlaying chain and reports impressions. Player
 * callbacks are run through AdUtils.runIfOnMainThread and forward to reportCurrentAd, endCurrentAd
 * or notifyError. deactivate ends any unfinished ad, clears the lists, detaches from the player
 * and emits AllAdsCompleted. Every list is indexed by currentAdIndex, which is -1 when no ad is
 * current, so activate must run before insertAd.
 */
package ad.playback

import ad.module.AdBaseManagerModuleListener
import ad.module.ModuleAd
import ad.module.ModuleAdEvent
import module.event.ModuleEvent
import app.sdk.ads.AbstractAdTracker
import app.sdk.ads.AdEventNotification
import app.sdk.ads.BufferController
import app.sdk.ads.WeakPollTask
import app.ads.analytics.AdAnalyticsParams.defaultAnalyticsParams
import com.ad.core.adBaseManager.AdBaseManagerAdapter
import com.ad.core.adBaseManager.AdBaseManagerListener
import app.ads.PalNonceHandler
import app.analytics2.AnalyticsCustomData
import app.analytics2.AnalyticsLifecycle
import app.core.misc.AdUtils
import app.util2.toSecondsTimestamp
import app.sdk.core.AppContextHolder as SDKContext
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.macro.MacroType
import java.lang.ref.WeakReference

/**
 * Manager that owns the state of a single ad break played through an [AdPlayer]:
 * - AdPlayer wiring (listener, continuous play)
 * - impression / error reporting
 * - progress / play-head tracking and quartile events
 * - per-ad state lists for the ad break
 *
 * Inherits the shared progress / quartile / play-head infrastructure from [AbstractAdTracker].
 */
class AdBreakManager : AbstractAdTracker(ArrayList()), AdPlayer.Listener {

    /**
     * The poll task holds this manager only through a WeakReference, so the task alone does not
     * keep the manager reachable.
     */
    override val verificationRunnable = WeakPollTask(WeakReference(this))

    override var adPlayer: AdPlayer? = null

    /**
     * True only between addListener in activate and removeListener in activate or deactivate.
     * onEnded checks it so that a late end callback cannot end an ad after detaching.
     */
    private var listeningToAdPlayer: Boolean = false

    /**
     * Replaced with a new BufferController on every activate and insertAd, and set to null by
     * deactivate, so calls on it go through a safe call.
     */
    override var continuousPlay: BufferController? = null

    /**
     * Per-ad "should fire impressions/playhead-tracking" flag, indexed by ad position.
     */
    private val adFiringEnabled: ArrayList<Boolean> = ArrayList()

    /**
     * Companion HTML data keyed by ad ID, kept so it can be attached to ads inserted later.
     */
    private val adCompanions: LinkedHashMap<String, String> = LinkedHashMap()

    internal var adBaseManagerListener: AdBaseManagerListener? = null

    override var adBaseManagerAdapter: AdBaseManagerAdapter? = null

    /**
     * A set, so adding the same listener twice has no effect, and the order of delivery is not
     * defined.
     */
    internal var adManagerModuleListeners: HashSet<AdBaseManagerModuleListener> = HashSet()

    override var palNonceHandler: PalNonceHandler? = null

    override var macroContext: MacroContext? = null

    /**
     * Counts the ads inserted since the last activate or deactivate and is passed to MacroContext.
     * Unlike adsList, it is reset by deactivate.
     */
    private var adCount: Int = 0

    override var videoViewId: Int? = null

    override var analyticsCustomData: AnalyticsCustomData?
        get() = analyticsLifecycle?.customData

        set(value) {
            // Keeps the id of the existing lifecycle when there is one and swaps only its custom
            // data. Otherwise it creates a new lifecycle. The getter returns null until this
            // setter has run.
            analyticsLifecycle = analyticsLifecycle?.let { AnalyticsLifecycle(value, it.id) }
                ?: AnalyticsLifecycle(value)
        }

    /**
     * Reads 0.0 while no player is attached, for example after deactivate.
     */
    override val currentTime: Double
        get() = adPlayer?.currentTime ?: 0.0

    override var analyticsLifecycle: AnalyticsLifecycle? = null

    /**
     * The single adBaseManagerListener is notified first, then each module listener.
     */
    override fun notifyEvent(event: AdEvent) {
        adBaseManagerListener?.onEventReceived(this, event)
        adManagerModuleListeners.forEach {
            it.onEventReceived(this, event)
        }
    }

    /**
     * Module events reach only the module listeners, never adBaseManagerListener.
     */
    override fun notifyModuleEvent(moduleEvent: ModuleAdEvent) {
        this.adManagerModuleListeners.forEach {
            it.onModuleEventReceived(this, moduleEvent)
        }
    }

    /**
     * Only announces the ad through an AdAdded module event. It does not touch adsList or the
     * per-ad lists; only insertAd does that.
     */
    override fun addAd(adData: ModuleAd) {
        val moduleEvent = ModuleEvent(
            AdEventType.LifecycleEvent.AdAdded,
            this,
            adData
        )

        notifyModuleEvent(moduleEvent)
    }

    fun addModuleListener(listener: AdBaseManagerModuleListener) {
        this.adManagerModuleListeners.add(listener)
    }

    override fun skipAd() {
        if (this.currentAdIndex == -1) {
            return
        }

        // An ad that had started is marked DidSkip. An ad that never started is marked NotUsed. No
        // Completed event is emitted here.
        adStateList[currentAdIndex] = if (adStartedPlaying[currentAdIndex]) PlaybackEvent.DidSkip else PlaybackEvent.NotUsed

        // Uses the same checkNow, stop, checkNow sequence as endCurrentAd before reporting the
        // skipped state.
        checkNow()

        continuousPlay?.stopRecordingContinuousPlay()

        checkNow()

        reportCurrentAd()
    }

    override fun setAdapter(adapter: AdBaseManagerAdapter) {
        adBaseManagerAdapter = adapter
    }

    override fun removeAdBaseManagerAdapter() {
        adBaseManagerAdapter = null
    }

    override fun setListener(listener: AdBaseManagerListener) {
        adBaseManagerListener = listener
    }

    override fun removeAdBaseManagerListener() {
        adBaseManagerListener = null
    }

    internal fun activate(adPlayer: AdPlayer) {
        // Detaches from any previously activated player first, so that it stops delivering
        // callbacks into the reset state.
        if (listeningToAdPlayer) {
            this.adPlayer?.removeListener(this)
            listeningToAdPlayer = false
        }

        this.adPlayer = adPlayer

        // Reset state
        currentAdIndex = -1
        // Clears adsList and every parallel list together and sets the index to -1, so the next
        // insertAd starts at index 0 with all lists aligned.
        adsList.clear()
        adCount = 0
        adStateList.clear()
        adStartedPlaying.clear()
        adDuration.clear()
        adFiringEnabled.clear()
        adCompanions.clear()

        // set up continuous play handler
        continuousPlay = BufferController(this.adPlayer)

        impressionsAndTrackingsReporting.cleanup()
        playHeadTracker.cleanup()

        // Emitted before the listener is attached, so no player callback can arrive ahead of this
        // event.
        notifyEvent(AdEventNotification(PlaybackEvent.FirstAdWillInitialize, null))

        // Listen to ad player
        this.adPlayer?.addListener(this)
        listeningToAdPlayer = true

        startMonitoring()
    }

    internal fun deactivate() {
        // Notify abort for last ad
        if (currentAdIndex != -1 && this.adStateList[currentAdIndex] != AdEvent.AdEventType.PlaybackEvent.Completed) {
            endCurrentAd()
        }

        // clear data
        currentAdIndex = -1
        adCount = 0

        adStateList.clear()
        adStartedPlaying.clear()
        adDuration.clear()
        adFiringEnabled.clear()
        adCompanions.clear()

        stopMonitoring()

        continuousPlay = null

        impressionsAndTrackingsReporting.cleanup()
        playHeadTracker.cleanup()

        // Stop listening to ad player
        adPlayer?.removeListener(this)
        listeningToAdPlayer = false
        adPlayer = null

        // notify all ads completed
        notifyEvent(AdEventNotification(AdEventType.PlaybackEvent.AllAdsCompleted, null))
    }

    // #region Ad Player Listener Methods
    override fun onEnded() {
        AdUtils.runIfOnMainThread {
            // Ignores end callbacks that arrive after deactivate has detached from the player.
            if (listeningToAdPlayer) {
                endCurrentAd()
            }
        }
    }

    override fun onBuffering() {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    /**
     * No state change here; DidStartPlaying is set and emitted by insertAd.
     */
    override fun onPlay() {
    }

    override fun onLoading(index: Int?) {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onLoadingFinished(index: Int?) {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onSeekToTrackEnd(index: Int) {
    }

    override fun onVolumeChanged(volume: Float) {
        AdUtils.runIfOnMainThread {
            // Runs the default AdPlayer.Listener implementation first, then onVolumeChanged2.
            super<AdPlayer.Listener>.onVolumeChanged(volume)
            onVolumeChanged2(volume)
        }
    }

    override fun onError(error: String) {
        // Only a message is passed, so the analytics vastError falls back to GENERAL_LINEAR_ERROR.
        AdUtils.runIfOnMainThread { notifyError(error) }
    }
    // #endregion

    /**
     * Insert ad in current ad play
     */
    internal fun insertAd(ad: ModuleAd, adDuration: Double?, pulseNsTime: Long?, firingEnabled: Boolean) {
        // A previous ad that has not reached Completed is ended first, emitting DidFinishPlaying
        // and Completed before the new ad is added.
        if (this.currentAdIndex != -1 && this.adStateList[currentAdIndex] != PlaybackEvent.Completed) {
            endCurrentAd()
        }

        // Insert ad in ad list
        val adId = ad.id
        if (adId != null) {
            // Companion HTML that arrived through addCompanion before this ad existed is attached
            // here by matching ad id.
            adCompanions[adId]?.let { ad.addAdCompanion(it) }
        }

        adsList.add(ad)
        // The index moves to the position of the ad just appended. For example, after activate it
        // goes from -1 to 0, and each list below grows to size 1 so that index 0 is valid in all
        // of them.
        currentAdIndex += 1
        systemVolume = getMasterVolume()
        // The ad is treated as muted when either the player volume is 0.0 or the system volume is
        // 0.
        isMute = adPlayer?.volume == 0.0f || systemVolume == 0

        adCount += 1

        adStateList.add(PlaybackEvent.Initialized)
        adStartedPlaying.add(false)

        this.adDuration.add(adDuration)
        adFiringEnabled.add(firingEnabled)
        // The event delay is Utils.getUptimeMillis() minus pulseNsTime, or 0 when pulseNsTime is
        // null. For example, uptime 5000 with pulse 4200 gives 800. It is recomputed for each
        // event, so later events in the chain carry equal or larger delays.
        notifyEvent(AdEventNotification(adStateList[currentAdIndex], adsList[currentAdIndex], mapOf(AdEvent.ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to (pulseNsTime?.let { Utils.getUptimeMillis() - it } ?: 0L))))

        // Each ad gets a new BufferController, and the trackers are cleaned, so no progress or
        // impression state carries over from the previous ad.
        continuousPlay = BufferController(adPlayer)
        impressionsAndTrackingsReporting.cleanup()
        playHeadTracker.cleanup()

        // chain initialize, preparing, ready and loaded events
        adStateList[currentAdIndex] = PlaybackEvent.PreparingForPlay
        notifyEvent(
            AdEventNotification(adStateList[currentAdIndex], adsList[currentAdIndex], mapOf(AdEvent.ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to (pulseNsTime?.let { Utils.getUptimeMillis() - it } ?: 0L))))

        val readyEventDelay = pulseNsTime?.let { Utils.getUptimeMillis() - it } ?: 0L
        adStateList[currentAdIndex] = PlaybackEvent.ReadyForPlay
        notifyEvent(AdEventNotification(adStateList[currentAdIndex], adsList[currentAdIndex], mapOf(AdEvent.ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to readyEventDelay)))

        // notify loaded position for quartiles
        val quartileEvents = playHeadTracker.newPositionReached(ProgressEvent.Loaded)

        if (quartileEvents != null) {
            notifyQuartileEvents(quartileEvents)
        }

        // start ad immediately
        adStateList[currentAdIndex] = PlaybackEvent.DidStartPlaying
        adStartedPlaying[currentAdIndex] = true

        // When the caller gave no duration, the player's duration is used. It may still be null if
        // no player is attached.
        if (this.adDuration[currentAdIndex] == null) {
            this.adDuration[currentAdIndex] = adPlayer?.duration
        }

        playHeadTracker.addProgressPositions(adsList[currentAdIndex], currentAdDuration)

        val startedEventDelay = pulseNsTime?.let { Utils.getUptimeMillis() - it } ?: 0L
        // Recording starts with the start delay converted by toSecondsTimestamp.
        continuousPlay?.startRecordingContinuousPlay(startedEventDelay.toSecondsTimestamp())

        notifyEvent(AdEventNotification(PlaybackEvent.DidStartPlaying, adsList[currentAdIndex], mapOf(AdEvent.ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to startedEventDelay)))

        checkNow()

        // Impressions are reported last, after the start event and checkNow. The ad's firing flag
        // is passed through to the reporter.
        impressionsAndTrackingsReporting.reportImpressions(this, adsList[currentAdIndex], adFiringEnabled[currentAdIndex])
    }

    override fun isAdFiringEnabled(index: Int): Boolean {
        // An index outside the list yields false rather than throwing.
        return adFiringEnabled.getOrNull(index) ?: false
    }

    fun addCompanion(adId: String, htmlData: String) {
        // Cached by ad id so that an ad inserted later picks it up in insertAd. If an ad with this
        // id is already in the list, only the first match is updated and an AdUpdated event is
        // emitted.
        adCompanions[adId] = htmlData

        adsList.firstOrNull { it.id == adId }?.let {
            it.addAdCompanion(htmlData)
            notifyEvent(AdEventNotification(AdEvent.AdEventType.PlaybackEvent.AdUpdated, it))
        }
    }

    fun markCompanionOnAd(adId: String) {
        val ad: ModuleAd? = adsList.firstOrNull { it.id == adId }
        // Only sets the flag and emits no event. Nothing happens when no ad has this id.
        ad?.hasCompanion = true
    }

    /**
     * Called when an error is reported by the ad player
     */
    private fun notifyError(message: String? = null, errorCode: VASTErrorCode? = null) {
        // The message takes precedence over the VAST description, and "Unknown error" is used when
        // both are null.
        val error = message ?: errorCode?.errorDescription() ?: "Unknown error"
        val ad = adsList.getOrNull(currentAdIndex)

        // Analytics error
        val analyticsCustomData = analyticsLifecycle?.customData?.params?.toMap()

        val params: MutableMap<String, Any> = mutableMapOf()
        params.putAll(defaultAnalyticsParams(this, ad, null))
        params["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString() // SDK defined error code (not VAST)
        // The message is cut to its first 200 characters.
        params["errorMessage"] = error.take(200)
        params["vastError"] = (errorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()

        val event = AnalyticsEvent("ad-manager-error", "ADREN", AnalyticsCollector.Level.ERROR, params, analyticsCustomData)
        // The analytics event is logged even when no ad is current, in which case the default
        // params are built with a null ad.
        SDKContext.analytics?.log(event)

        // Impressions report
        if (currentAdIndex != -1) {
            val ad = adsList[currentAdIndex]

            impressionsAndTrackingsReporting.reportErrors(this, ad, errorCode, adFiringEnabled[currentAdIndex])

            val exception = Error(error)
            val errorEvent = AdEventNotification(AdUtils.getErrorEventTypeFromPlayer(adPlayer), ad)
            adBaseManagerListener?.onEventErrorReceived(this, errorEvent, exception)

            // Module listeners
            adManagerModuleListeners.forEach {
                it.onEventErrorReceived(this, errorEvent, exception)
            }
        }
    }

    /**
     * Update current ad state
     */
    fun updateAdState(state: AdEventType.PlaybackEvent) {
        // A state for an index outside adsList is silently dropped, which covers -1 before any
        // insertAd.
        if (currentAdIndex >= 0 && currentAdIndex <= adsList.size - 1) {
            adStateList[currentAdIndex] = state

            if (state == AdEventType.PlaybackEvent.DidStartPlaying) {
                adStartedPlaying[currentAdIndex] = true
            }

            notifyEvent(AdEventNotification(state, adsList[currentAdIndex]))
        }
    }

    /**
     * Called when ad finished
     */
    private fun endCurrentAd() {
        if (currentAdIndex == -1) {
            return
        }

        checkNow()

        continuousPlay?.stopRecordingContinuousPlay()

        checkNow()

        // DidFinishPlaying is emitted only for an ad that started, and Completed is emitted in
        // every case. Because insertAd always sets the started flag, an inserted ad ends with
        // DidFinishPlaying followed by Completed.
        if (adStartedPlaying[currentAdIndex]) {
            updateAdState(AdEventType.PlaybackEvent.DidFinishPlaying)
        }

        updateAdState(AdEventType.PlaybackEvent.Completed)
    }

    internal fun getCurrentMacroContext(): MacroContext {
        val videoPosition = adPlayer?.currentTime
        var displayTime: Double? = adPlayer?.currentTime
        var assetDurationInSeconds: Double? = null

        // While an ad is current and not Completed, displayTime is cleared and the player's
        // currentTime goes into assetDurationInSeconds. Otherwise currentTime is reported as
        // displayTime.
        if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackEvent.Completed) {
            displayTime = null
            assetDurationInSeconds = adPlayer?.currentTime
        }

        val assetUrl = if (currentAdIndex != -1) adsList[currentAdIndex].mediaUrlString else null

        val adServingId =
            if (currentAdIndex != -1) adsList[currentAdIndex].inlineAd?.inLine?.adServingId
            else null

        // With no current ad, capabilities, player state and ad type come from the content player
        // and integrator context instead of the ad player.
        val capabilities =
            if (currentAdIndex != -1) adPlayer?.playerCapabilities
            else SDKContext.integratorContext?.contentPlayer?.playerCapabilities

        val playerStates =
            if (currentAdIndex != -1) adPlayer?.getPlayerState()
            else SDKContext.integratorContext?.contentPlayer?.getPlayerState()

        val adType =
            if (currentAdIndex != -1) adsList[currentAdIndex].apparentAdType()
            else SDKContext.integratorContext?.adType

        val macroContext = MacroContext(
            null, null, videoPosition, displayTime, null, null, adCount, null, adType, null,
            null, MacroType.Companion.getClientUA(adPlayer), null, ServerSide.SERVER_ON_BEHALF_OF_A_CLIENT, null, null, null,
            capabilities, playerStates, assetDurationInSeconds, assetUrl, adServingId
        )

        // The computed values are merged into the result of Utils.deepCopy of the stored
        // macroContext, or into a new MacroContext when that result is null.
        val adBreakMacroContext = Utils.deepCopy(this.macroContext) ?: MacroContext()

        adBreakMacroContext.updateContext(macroContext)
        return adBreakMacroContext
    }
}
