/*
 * Drives ad tracking for ad breaks placed at positions within a podcast stream. It turns playhead
 * positions and player callbacks into ad lifecycle events, impressions, tracking and error
 * reports. setup builds the sorted break list and the per-ad lists that share its indices, and
 * activate attaches to the main and extended players. updateAdBreakIfNeeded then maps each
 * playhead position to a break, ending the previous ad and starting the next through startAdBreak.
 * insertExtendedAd splices an extended ad in after the current one and removeExtendedAd takes it
 * out, both keeping every per-ad list shifted together.
 */
package podcast

import app.ads.analytics.AdAnalyticsParams
import com.ad.core.adBaseManager.AdBaseManagerAdapter
import com.ad.core.adBaseManager.AdBaseManagerListener
import podcast.ad.AdBreakItem
import adhost.AdBreakHost
import app.sdk.ads.AdEventNotification
import app.sdk.ads.AbstractAdTracker as AdManagerBase
import app.sdk.ads.BufferController
import app.sdk.ads.WeakPollTask
import ad.module.AdBaseManagerModuleListener
import ad.module.ModuleAd
import ad.module.ModuleAdEvent
import app.analytics2.AnalyticsCustomData
import app.analytics2.AnalyticsLifecycle
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.macro.MacroType
import module.event.ModuleEvent
import app.ads.PalNonceHandler
import talrolin.AdCreative
import app.sdk.core.AppContextHolder
import app.core.misc.AdUtils
import java.lang.ref.WeakReference

/**
 * Tracks ads for one podcast stream and listens to its players. Index i of adBreaks must match
 * index i of adsList, adStateList, adStartedPlaying, adDuration and adFiringEnabled, so every
 * method that adds or removes one of them does the same to all of them at the same index.
 */
class AdDownloadSetup(private var adBreakHost: AdBreakHost?) : AdManagerBase(ArrayList()), AdPlayer.Listener {

    /**
     * Sorted with AdBreakComparator by setup; later inserts go at extendedAdIndex without
     * re-sorting.
     */
    private val adBreaks: MutableList<AdBreakItem> = mutableListOf()
    /**
     * Break found by the last position lookup; endCurrentAd resets currentAdIndex but leaves this
     * field set.
     */
    private var currentAdBreak: AdBreakItem? = null
    /**
     * Starts as the number of ads from setup, goes up by one on insert and down by one on removal,
     * and is passed into the macro context.
     */
    private var adCount: Int = 0

    override var continuousPlay: BufferController? = null
    override var analyticsLifecycle: AnalyticsLifecycle? = null
    override var macroContext: MacroContext? = null
    override var videoViewId: Int? = null
    override var palNonceHandler: PalNonceHandler? = null
    internal var adBaseManagerListener: AdBaseManagerListener? = null
    override var adBaseManagerAdapter: AdBaseManagerAdapter? = null
    override var adPlayer: AdPlayer? = null
    private var extendedAdPlayer: AdPlayer? = null
    /**
     * True between activate and the next activate; onEnded, updateAdBreakIfNeeded and
     * insertExtendedAd check it before ending an ad or attaching a listener.
     */
    private var active = false
    /**
     * Despite its name, setup stores each ad id's break start position here, using "" for a
     * missing id and -1.0 for a missing position; with duplicate ids the later break in sorted
     * order overwrites.
     */
    private val durationById = LinkedHashMap<String, Double>()
    internal var adManagerModuleListeners: HashSet<AdBaseManagerModuleListener> = HashSet()
    private val adFiringEnabled = ArrayList<Boolean>()
    /**
     * Index of the inserted extended ad in the per-ad lists, or -1 when none is inserted.
     */
    private var extendedAdIndex = -1
    override val verificationRunnable: WeakPollTask = WeakPollTask(WeakReference(this))

    // Ends any running break, then emits the start sequence for the new break and reports its impressions
    private fun startAdBreak(adBreak: AdBreakItem?) {
        if (currentAdBreak != null) {
            skipAd()
        }
        currentAdBreak = adBreak
        if (adBreak == null) {
            currentAdIndex = -1
            return
        }
        currentAdIndex = adBreaks.indexOf(adBreak)
        if (currentAdBreak != null) {
            playHeadTracker.cleanup()
            val player = if (adBreakHost?.isPlayingExtendedAd() == true && extendedAdPlayer != null) {
                extendedAdPlayer
            } else {
                adPlayer
            }
            val tracker = BufferController(player)
            continuousPlay = tracker
            tracker.startRecordingContinuousPlay()
            startMonitoring()
            val ad = adsList[currentAdIndex]
            adStateList[currentAdIndex] = AdEvent.AdEventType.PlaybackEvent.Initialized
            notifyEvent(AdEventNotification(AdEvent.AdEventType.PlaybackEvent.Initialized, ad))
            adStateList[currentAdIndex] = AdEvent.AdEventType.PlaybackEvent.PreparingForPlay
            notifyEvent(AdEventNotification(AdEvent.AdEventType.PlaybackEvent.PreparingForPlay, ad))
            adStateList[currentAdIndex] = AdEvent.AdEventType.PlaybackEvent.ReadyForPlay
            notifyEvent(AdEventNotification(AdEvent.AdEventType.PlaybackEvent.ReadyForPlay, ad))
            val positions = playHeadTracker.newPositionReached(AdEvent.AdEventType.ProgressEvent.Loaded)
            if (positions != null) {
                notifyQuartileEvents(positions)
            }
            adStateList[currentAdIndex] = AdEvent.AdEventType.PlaybackEvent.DidStartPlaying
            adStartedPlaying[currentAdIndex] = true
            playHeadTracker.addProgressPositions(adsList[currentAdIndex], currentAdDuration)
            notifyEvent(AdEventNotification(AdEvent.AdEventType.PlaybackEvent.DidStartPlaying, ad))
            checkNow()
            impressionsAndTrackingsReporting.cleanup()
            impressionsAndTrackingsReporting.reportImpressions(this, ad, adFiringEnabled[currentAdIndex])
            adBreakHost?.onAdBreakStarted()
        }
    }

    /**
     * Moves the listener from any players used by an earlier activation to the new ones.
     * FirstAdWillInitialize is sent with no ad before the listener is attached to the new players.
     */
    internal fun activate(player: AdPlayer, extendedPlayer: AdPlayer) {
        if (this.active) {
            adPlayer?.removeListener(this)
            if (extendedAdPlayer != null) {
                this.extendedAdPlayer!!.removeListener(this)
            }
            active = false
        }
        adPlayer = player
        extendedAdPlayer = extendedPlayer
        val eventNotification = AdEventNotification(AdEvent.AdEventType.PlaybackEvent.FirstAdWillInitialize, null)
        notifyEvent(eventNotification)
        adPlayer!!.addListener(this)
        active = true
        if (extendedAdPlayer != null) {
            extendedAdPlayer!!.addListener(this)
        }
    }

    /**
     * The message is chosen as the given text, then the VAST code's description, then "Unknown
     * error", and is cut to 200 characters. The analytics event is logged even when no ad is
     * current, with a null ad for the default params. For example, onError passes no code, so
     * "vastError" holds the GENERAL_LINEAR_ERROR value while reportErrors receives null.
     */
    private fun notifyError(message: String?, vastErrorCode: VASTErrorCode?) {
        val error = message ?: vastErrorCode?.errorDescription() ?: "Unknown error"
        val ad = adsList.getOrNull(currentAdIndex)
        val params = mutableMapOf<String, Any>()
        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(this, ad, null))
        params["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        params["errorMessage"] = error.take(200)
        params["vastError"] = (vastErrorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()
        val event = AnalyticsEvent(
            "ad-podcast-manager-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analytics?.log(event)
        // Per-ad error tracking and listener callbacks run only while an ad is current.
        if (currentAdIndex != -1) {
            val ad2 = adsList[currentAdIndex]
            impressionsAndTrackingsReporting.reportErrors(this, ad2, vastErrorCode, adFiringEnabled[currentAdIndex])
            val exception = Error(error)
            val errorEventType = AdUtils.getErrorEventTypeFromPlayer(adPlayer)
            val eventNotification = AdEventNotification(errorEventType, ad2)
            adBaseManagerListener?.onEventErrorReceived(this, eventNotification, exception)
            for (module in adManagerModuleListeners) {
                module.onEventErrorReceived(this, eventNotification, exception)
            }
        }
    }

    internal fun adUpdated(podcastAdData: AdBreakItem) {
        notifyEvent(AdEventNotification(AdEvent.AdEventType.PlaybackEvent.AdUpdated, podcastAdData.adData))
    }

    override fun addAd(adData: ModuleAd) {
        val event = ModuleEvent(AdEvent.AdEventType.LifecycleEvent.AdAdded, this, adData)
        notifyModuleEvent(event)
    }

    fun addModuleListener(listener: AdBaseManagerModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    /**
     * Detaches from both players and drops the host, so later host callbacks such as
     * onAdBreakStarted are skipped.
     */
    internal fun cleanup() {
        adPlayer?.removeListener(this)
        adPlayer = null
        if (extendedAdPlayer != null) {
            extendedAdPlayer!!.removeListener(this)
            extendedAdPlayer = null
        }
        adBreakHost = null
    }

    internal fun endCurrentAd() {
        if (currentAdIndex == -1) {
            return
        }
        // checkNow runs both before and after continuous play recording stops, so the check sees
        // the state on each side of the stop.
        checkNow()
        if (continuousPlay != null) {
            continuousPlay!!.stopRecordingContinuousPlay()
        }
        checkNow()
        stopMonitoring()
        continuousPlay = null
        // DidFinishPlaying is sent only for an ad that reached DidStartPlaying; Completed is sent in
        // every case.
        if (adStartedPlaying[currentAdIndex]) {
            setAdState(AdEvent.AdEventType.PlaybackEvent.DidFinishPlaying)
        }
        setAdState(AdEvent.AdEventType.PlaybackEvent.Completed)
        // currentAdIndex is reset only after the Completed state is set, because setAdState
        // ignores an index of -1.
        adBreakHost?.onAdBreakEnded()
        currentAdIndex = -1
    }

    fun getAdBreaks(): List<AdBreakItem> {
        return adBreaks
    }

    override var analyticsCustomData: AnalyticsCustomData?
        get() = analyticsLifecycle?.customData
        set(value) {
            // Keeps the existing lifecycle id when replacing the custom data; a new lifecycle is
            // made only when none exists.
            if (analyticsLifecycle != null) {
                analyticsLifecycle = AnalyticsLifecycle(value, analyticsLifecycle!!.id)
            } else {
                analyticsLifecycle = AnalyticsLifecycle(value)
            }
        }

    /**
     * Builds live macro values and merges them into the result of Utils.deepCopy(macroContext), or
     * into a fresh MacroContext when that is null. While an ad is current, the URL, serving id,
     * capabilities, state and type come from that ad and the ad player; otherwise they come from
     * the integrator's content player.
     */
    internal fun getCurrentMacroContext(): MacroContext {
        val currentTime = adPlayer?.currentTime
        var progress = adPlayer?.currentTime
        // While an ad is current and not Completed, the player time goes to timeToRemove and progress
        // is null; otherwise progress carries the time.
        val timeToRemove = if (currentAdIndex != -1 && adStateList[currentAdIndex] != AdEvent.AdEventType.PlaybackEvent.Completed) {
            val time = adPlayer?.currentTime
            progress = null
            time
        } else {
            null
        }
        val adUrl = if (currentAdIndex != -1) adsList[currentAdIndex].mediaUrlString else null
        val serveId = if (currentAdIndex != -1) {
            adsList[currentAdIndex].inlineAd?.inLine?.adServingId
        } else {
            null
        }
        val playerCapabilities = if (currentAdIndex != -1) {
            adPlayer?.playerCapabilities
        } else {
            AppContextHolder.integratorContext?.contentPlayer?.playerCapabilities
        }
        val playerState = if (currentAdIndex != -1) {
            adPlayer?.getPlayerState()
        } else {
            AppContextHolder.integratorContext?.contentPlayer?.getPlayerState()
        }
        val type = if (currentAdIndex != -1) {
            adsList[currentAdIndex].apparentAdType()
        } else {
            AppContextHolder.integratorContext?.adType
        }
        val clientServerUa = MacroType.Companion.getClientUA(adPlayer)
        val adRespond = ServerSide.SERVER_ON_BEHALF_OF_A_CLIENT
        val _macroContext = MacroContext(
            null,
            null,
            currentTime,
            progress,
            null,
            null,
            adCount,
            null,
            type,
            null,
            null,
            clientServerUa,
            null,
            adRespond,
            null,
            null,
            null,
            playerCapabilities,
            playerState,
            timeToRemove,
            adUrl,
            serveId
        )
        var _macroContext1 = Utils.deepCopy(macroContext)
        if (_macroContext1 == null) {
            _macroContext1 = MacroContext()
        }
        _macroContext1.updateContext(_macroContext)
        return _macroContext1
    }

    override val currentTime: Double
        get() = adPlayer?.currentTime ?: 0.0

    /**
     * The extended ad goes just after the current ad, or at index 0 when none is current (-1 + 1).
     * For example, with the current index at 1 it is inserted at 2, and later ads shift up by one
     * in every per-ad list.
     */
    internal fun insertExtendedAd(extendedPlayer: AdPlayer, ad: ModuleAd, enableAdFiring: Boolean) {
        extendedAdIndex = currentAdIndex + 1
        // The listener is swapped only for a different player instance, and it is attached only
        // when already activated.
        if (extendedAdPlayer !== extendedPlayer) {
            extendedAdPlayer?.removeListener(this)
            extendedAdPlayer = extendedPlayer
            if (active) {
                extendedPlayer.addListener(this)
            }
        }
        // An unfinished current ad is cut short by seeking the main player to the end of its
        // break. For example, a break at 30.0 lasting 15.0 seeks to 45.0, and then the ad is ended
        // before the insert shifts the indices.
        if (currentAdIndex != -1 && adStateList[currentAdIndex] != AdEvent.AdEventType.PlaybackEvent.Completed) {
            val item = currentAdBreak
            val breakStart = item?.position?.value
            val seekTo = breakStart?.let { item?.adData?.duration?.plus(it) }

            if (seekTo != null) {
                this.adPlayer?.seekTo(seekTo)
                adBreakHost?.update()
            }
            endCurrentAd()
        }
        val newAdBreaks = AdBreakItem(ad)
        adsList.add(extendedAdIndex, ad)
        adBreaks.add(extendedAdIndex, AdBreakItem(ad))
        systemVolume = getMasterVolume()
        isMute = adPlayer?.volume == 0.0f || systemVolume == 0
        adStateList.add(extendedAdIndex, AdEvent.AdEventType.PlaybackEvent.Initialized)
        adStartedPlaying.add(extendedAdIndex, false)
        adDuration.add(extendedAdIndex, null)
        adFiringEnabled.add(extendedAdIndex, enableAdFiring)
        adCount += 1
        startAdBreak(newAdBreaks)
    }

    override fun isAdFiringEnabled(adIndex: Int): Boolean {
        // Indexes outside the list count as disabled rather than throwing.
        return adFiringEnabled.getOrElse(adIndex) { false }
    }

    override fun notifyEvent(event: AdEvent) {
        // The manager listener is called before the module listeners; module events in
        // notifyModuleEvent go only to the modules.
        adBaseManagerListener?.onEventReceived(this, event)
        for (module in adManagerModuleListeners) {
            module.onEventReceived(this, event)
        }
    }

    override fun notifyModuleEvent(moduleEvent: ModuleAdEvent) {
        for (module in adManagerModuleListeners) {
            module.onModuleEventReceived(this, moduleEvent)
        }
    }

    override fun onBuffering() {
        // Each player callback here runs its work through AdUtils.runIfOnMainThread.
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onEnded() {
        // Ending is skipped before activate, so a player end event cannot complete an ad that is
        // not being tracked.
        AdUtils.runIfOnMainThread { if (active) endCurrentAd() }
    }

    override fun onError(error: String) {
        AdUtils.runIfOnMainThread { notifyError(error, null) }
    }

    override fun onLoading(duration: Int?) {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onLoadingFinished(duration: Int?) {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onPlay() {
        // Play and resume are handled the same way.
        onResume()
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread { reportCurrentAd() }
    }

    override fun onSeekToTrackEnd(state: Int) {
    }

    override fun onVolumeChanged(previous: Float) {
        AdUtils.runIfOnMainThread { onVolumeChanged2(previous) }
    }

    override fun removeAdBaseManagerAdapter() {
        adBaseManagerAdapter = null
    }

    override fun removeAdBaseManagerListener() {
        adBaseManagerListener = null
    }

    /**
     * Ends the current ad before removing entries, so endCurrentAd still sees valid indices. Then
     * the same index is removed from every per-ad list and the extended player is released.
     */
    internal fun removeExtendedAd() {
        if (extendedAdIndex == -1) {
            return
        }
        endCurrentAd()
        adsList.removeAt(extendedAdIndex)
        adBreaks.removeAt(extendedAdIndex)
        adStateList.removeAt(extendedAdIndex)
        adStartedPlaying.removeAt(extendedAdIndex)
        adDuration.removeAt(extendedAdIndex)
        adFiringEnabled.removeAt(extendedAdIndex)
        adCount -= 1
        extendedAdIndex = -1
        extendedAdPlayer?.removeListener(this)
        extendedAdPlayer = null
    }

    /**
     * Reports impressions and every default progress position for every break with firing forced
     * on, ignoring adFiringEnabled. A missing duration is reported as 0.0.
     */
    internal fun sendEventsForAllAds() {
        val defaultPositions = AdEvent.AdEventType.ProgressEvent.defaultPositions()
        for (podcastAdData in adBreaks) {
            impressionsAndTrackingsReporting.reportImpressions(this, podcastAdData.adData, true)
            for (playheadPercent in defaultPositions) {
                val duration = podcastAdData.adData.duration
                impressionsAndTrackingsReporting.reportTrackings(this, podcastAdData.adData, duration ?: 0.0, playheadPercent, true)
            }
        }
    }

    override fun setAdapter(adapter: AdBaseManagerAdapter) {
        adBaseManagerAdapter = adapter
    }

    override fun setListener(listener: AdBaseManagerListener) {
        adBaseManagerListener = listener
    }

    /**
     * Rebuilds all per-ad state from scratch: breaks are wrapped, sorted when there are two or
     * more, and adsList is refilled in sorted order. Each per-ad list then gets one entry per
     * break, with Initialized, not started and the given firing flag. No ad is current afterwards;
     * currentAdBreak is not reset here.
     */
    internal fun setup(ads: List<Ad>, enableAdFiring: Boolean = true) {
        adBreaks.clear()
        ads.forEach {
            adBreaks.add(AdBreakItem(AdCreative(it.id, it, emptyList(), true)))
        }
        if (adBreaks.size > 1) {
            this.adBreaks.sortWith(AdBreakComparator())
        }
        adsList.clear()
        adBreaks.forEach { adsList.add(it.adData) }
        durationById.clear()
        for (podcastAdData in this.adBreaks) {
            val id: String = podcastAdData.adData.id ?: ""
            val breakStart = podcastAdData.position.value ?: -1.0
            durationById[id] = breakStart
        }
        adStateList.clear()
        adStartedPlaying.clear()
        adFiringEnabled.clear()
        adDuration.clear()
        for (podcastAdData in this.adBreaks) {
            adStateList.add(AdEvent.AdEventType.PlaybackEvent.Initialized)
            adStartedPlaying.add(false)
            adFiringEnabled.add(enableAdFiring)
            adDuration.add(podcastAdData.adData.duration)
        }
        systemVolume = getMasterVolume()
        isMute = adPlayer?.volume == 0.0f || systemVolume == 0
        impressionsAndTrackingsReporting.cleanup()
        playHeadTracker.cleanup()
        adCount = adsList.size
        currentAdIndex = -1
    }

    /**
     * Does nothing when no ad is current. An ad that reached DidStartPlaying is marked DidSkip;
     * any other ad is marked NotUsed.
     */
    override fun skipAd() {
        if (currentAdIndex == -1) {
            return
        }
        if (adStartedPlaying[currentAdIndex]) {
            adStateList[currentAdIndex] = AdEvent.AdEventType.PlaybackEvent.DidSkip
        } else {
            adStateList[currentAdIndex] = AdEvent.AdEventType.PlaybackEvent.NotUsed
        }
        checkNow()
        continuousPlay?.stopRecordingContinuousPlay()
        checkNow()
        stopMonitoring()
        continuousPlay = null
        reportCurrentAd()
        // An extended ad is removed from the lists. A regular ad is skipped by seeking the main
        // player to its break's start plus its duration, and no seek happens when either value is
        // missing.
        if (adBreakHost?.isPlayingExtendedAd() == true) {
            removeExtendedAd()
        } else {
            val item = currentAdBreak
            val breakStart = item?.position?.value
            val seekTo = breakStart?.let { item?.adData?.duration?.plus(it) }

            if (seekTo != null) {
                this.adPlayer?.seekTo(seekTo)
            }
        }
    }

    // Switches to the break whose time range contains the position and resyncs the master volume
    internal fun updateAdBreakIfNeeded(position: Double) {
        if (adBreaks.isEmpty()) {
            return
        }
        // Picks the first break with a known start where start <= position < start + duration. For
        // example, a break at 30.0 lasting 15.0 matches positions 30.0 up to 44.99, while 45.0
        // matches none and clears the current break. A missing duration becomes -1.0, so that
        // break never matches.
        val currentBreak = adBreaks.firstOrNull { adBreak -> (adBreak.position.value ?: -1.0).let { it != -1.0 && position >= it && position < it + (adBreak.adData.duration ?: -1.0) } }

        // The current ad is ended only when the matched break changes, so repeated positions
        // inside one break send no events.
        if (currentBreak != currentAdBreak) {
            if (active) {
                endCurrentAd()
            }
            startAdBreak(currentBreak)
        }

        // The volume callback fires only when the master volume differs from the cached
        // systemVolume, passing the ad player's volume or 0 when there is no player.
        val mute = this.getMasterVolume()
        if (mute != systemVolume) {
            systemVolume = mute
            AdUtils.runIfOnMainThread { onVolumeChanged2(adPlayer?.volume ?: 0f) }
        }
    }

    /**
     * Ignores the call when no ad is current or the index is past the end of adsList. Setting
     * DidStartPlaying also marks the ad as started, which later decides between DidFinishPlaying
     * and DidSkip.
     */
    internal fun setAdState(adState: AdEvent.AdEventType.PlaybackEvent) {
        if (currentAdIndex < 0 || currentAdIndex > adsList.size - 1) {
            return
        }
        adStateList[currentAdIndex] = adState
        if (adState == AdEvent.AdEventType.PlaybackEvent.DidStartPlaying) {
            adStartedPlaying[currentAdIndex] = true
        }
        notifyEvent(AdEventNotification(adState, adsList[currentAdIndex]))
    }


}
