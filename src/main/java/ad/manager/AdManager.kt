/*
 * Drives a fixed list of ads through one external AdPlayer. prepare rebuilds the per-ad state
 * inherited from AbstractAdTracker, subscribes to the player and loads the first ad. Player
 * callbacks become playback actions, and the companion's internal helpers expose playCurrentAd,
 * endCurrentAd and logging to them. endCurrentAd moves currentAdIndex on, and after the last ad
 * finish unsubscribes and sends AllAdsCompleted. currentAdIndex of -1 means no current ad, and
 * methods that index the per-ad lists check for it first. adsList, adStateList, adStartedPlaying
 * and adDuration are parallel lists that addAd and prepare keep the same length.
 */
package ad.manager

import ad.module.AdBaseManagerModuleListener
import ad.module.ModuleAd
import ad.module.ModuleAdEvent
import app.ads.PalNonceHandler
import app.ads.analytics.AdAnalyticsParams.defaultAnalyticsParams
import app.analytics2.AnalyticsCustomData
import app.analytics2.AnalyticsLifecycle
import app.core.misc.AdUtils
import app.sdk.ads.AbstractAdTracker
import app.sdk.ads.AdEventNotification
import app.sdk.ads.BufferController
import app.sdk.ads.WeakPollTask
import app.sdk.core.AppContextHolder
import com.ad.core.adBaseManager.AdBaseManagerAdapter
import com.ad.core.adBaseManager.AdBaseManagerListener
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.ad.core.adManager.AdManagerListener
import com.ad.core.adManager.AdManagerSettings
import com.ad.core.macro.MacroContext
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.playback.EndAdAction
import com.obleno.core.playback.HandleBufferingAction
import com.obleno.core.playback.HandlePositionAction
import com.obleno.core.playback.PauseAdAction
import com.obleno.core.playback.PlayAdUrlAction
import com.obleno.core.playback.PlayCurrentAdAction2
import com.obleno.core.playback.ResumeAdAction
import com.obleno.core.playback.StartAdAction
import com.obleno.core.playback.StopAdAction
import com.obleno.core.playback.ApplyVolumeAction
import com.obleno.core.playback.playCurrentAdAction
import java.lang.ref.WeakReference

/**
 * The manager an ad request hands back: it plays the fetched ads one after the other through the
 * AdPlayer of its settings and reports their events, impressions and trackings like the ad-break
 * manager does for a stream.
 * - noAdUrlsByIndex: the error (no-ad) URLs met while resolving the ad tree, by ad index; they are
 *   reported when the manager is prepared, fired only when enableEmptyAdsReporting is set.
 * - maxAds: no more than this many ads are played (0 or less: no limit).
 * The player callbacks are turned into the playback actions of com.obleno.core.playback.
 */
class AdManager(
    ads: List<ModuleAd>,
    private val noAdUrlsByIndex: Map<Int, List<String>>,
    private val maxAds: Int,
    private val enableEmptyAdsReporting: Boolean
) : AbstractAdTracker(ArrayList(if (maxAds > 0) ads.take(maxAds) else ads)), com.ad.core.adManager.AdManager, AdPlayer.Listener {

    /**
     * The task gets only a WeakReference to this manager, so being queued does not keep the
     * manager reachable through it.
     */
    override val verificationRunnable: Runnable = WeakPollTask(WeakReference(this))

    /**
     * Defaults until the caller assigns its own settings; adPlayer and videoViewId read through it
     * on every access, so replacing the settings also switches the player.
     */
    override var adManagerSettings: AdManagerSettings = AdManagerSettings.Builder().build()

    override val adPlayer: AdPlayer?
        get() = adManagerSettings.adPlayerInstance

    /**
     * Replaced by a fresh BufferController in prepare and at each ad start, and set to null by
     * finish.
     */
    override var continuousPlay: BufferController? = null

    override var adBaseManagerAdapter: AdBaseManagerAdapter? = null

    override var palNonceHandler: PalNonceHandler? = null

    override var macroContext: MacroContext? = null

    override val videoViewId: Int?
        get() = adManagerSettings.videoViewId

    override var analyticsLifecycle: AnalyticsLifecycle? = null

    override var analyticsCustomData: AnalyticsCustomData?
        get() = analyticsLifecycle?.customData
        set(value) {
            // As in the ad-break manager, the lifecycle id survives a change of custom data.
            analyticsLifecycle = analyticsLifecycle?.let { AnalyticsLifecycle(value, it.id) } ?: AnalyticsLifecycle(value)
        }

    /**
     * 0.0 while no player is set.
     */
    override val currentTime: Double
        get() = adPlayer?.currentTime ?: 0.0

    /**
     * True from prepare until finish; play uses it to prepare lazily, and prepare uses it to
     * ignore a second call.
     */
    internal var listeningToAdPlayer: Boolean = false

    /** Set when the player reported the end of the current ad. */
    internal var onEndedCalled: Boolean = false

    /**
     * One AdManagerListener at a time: setting another replaces it, while module listeners
     * accumulate in the set below.
     */
    private var adManagerListener: AdManagerListener? = null

    internal var adManagerModuleListeners: HashSet<AdBaseManagerModuleListener> = HashSet()

    override fun setListener(listener: AdManagerListener) {
        adManagerListener = listener
    }

    /**
     * A base listener that is not an AdManagerListener is ignored, and the current one stays.
     */
    override fun setListener(listener: AdBaseManagerListener) {
        (listener as? AdManagerListener)?.let { adManagerListener = it }
    }

    override fun removeAdBaseManagerListener() {
        adManagerListener = null
    }

    override fun setAdapter(adapter: AdBaseManagerAdapter) {
        adBaseManagerAdapter = adapter
    }

    override fun removeAdBaseManagerAdapter() {
        adBaseManagerAdapter = null
    }

    fun addModuleListener(listener: AdBaseManagerModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    /**
     * The single manager listener is told first, then each module listener.
     */
    override fun notifyEvent(event: AdEvent) {
        adManagerListener?.onEventReceived(this, event)
        adManagerModuleListeners.forEach { it.onEventReceived(this, event) }
    }

    /**
     * Module events reach only the module listeners, never adManagerListener.
     */
    override fun notifyModuleEvent(event: ModuleAdEvent) {
        adManagerModuleListeners.forEach { it.onModuleEventReceived(this, event) }
    }

    /**
     * Any index inside adsList may fire, so -1 and indices past the end are refused. With maxAds
     * above 0 the list holds at most that many ads: maxAds 3 and five fetched ads leave indices 0
     * to 2.
     */
    override fun isAdFiringEnabled(index: Int): Boolean = index in adsList.indices

    /**
     * Grows all four parallel lists together so they stay index-aligned; the new ad is not loaded
     * into the player here, only loadCurrentAd does that.
     */
    override fun addAd(ad: ModuleAd) {
        adsList.add(ad)
        adStateList.add(PlaybackEvent.Initialized)
        adStartedPlaying.add(false)
        adDuration.add(ad.duration)
        notifyEvent(AdEventNotification(AdEvent.AdEventType.LifecycleEvent.AdAdded, ad))
    }

    /**
     * Loads the first ad into the player (and, with enqueueing, the others behind it), and
     * reports the no-ad URLs of the request.
     */
    override fun prepare() {
        // Without a player nothing happens and listening stays off, so a later play tries again.
        val player = adPlayer ?: return
        // A second prepare while subscribed is ignored, so state and reports are not reset
        // mid-playback.
        if (listeningToAdPlayer) return
        // Every ad goes back to Initialized and not started; its duration comes from the ad and
        // may be null until playCurrentAd takes it from the player.
        adStateList.clear()
        adStartedPlaying.clear()
        adDuration.clear()
        adsList.forEach { ad ->
            ad.assetQuality = adManagerSettings.assetQuality
            adStateList.add(PlaybackEvent.Initialized)
            adStartedPlaying.add(false)
            adDuration.add(ad.duration)
        }
        // Every no-ad URL of every index is passed on; enableEmptyAdsReporting is handed through
        // and decides the firing there.
        noAdUrlsByIndex.values.flatten().forEach {
            impressionsAndTrackingsReporting.reportNoAdUrls(this, it, enableEmptyAdsReporting)
        }
        // Reporting and play-head state left from an earlier run are dropped before the first ad.
        impressionsAndTrackingsReporting.cleanup()
        playHeadTracker.cleanup()
        // Subscribing before the empty check means finish, which removes the listener, always
        // follows a matching addListener.
        player.addListener(this)
        listeningToAdPlayer = true
        continuousPlay = BufferController(player)
        notifyEvent(AdEventNotification(PlaybackEvent.FirstAdWillInitialize, null))
        // With no ads, AllAdsCompleted follows FirstAdWillInitialize at once.
        if (adsList.isEmpty()) {
            finish()
            return
        }
        currentAdIndex = 0
        // Every ad gets its Initialized event before the first one is loaded.
        adsList.forEach { notifyEvent(AdEventNotification(PlaybackEvent.Initialized, it)) }
        loadCurrentAd(player)
        startMonitoring()
    }

    private fun loadCurrentAd(player: AdPlayer) {
        // An index out of range, including -1, loads nothing.
        val ad = adsList.getOrNull(currentAdIndex) ?: return
        val url = ad.mediaUrlString
        // An ad without a media URL becomes an error; notifyError ends it and, without enqueueing,
        // loads the next one through playNextIfLoaded.
        if (url == null) {
            notifyError(null, VASTErrorCode.GENERAL_LINEAR_ERROR)
            return
        }
        player.load(url)
        // Queues the remaining ads behind the current one, each under its adsList index, the value
        // onTrackChanged compares with currentAdIndex; ads without a media URL are left out of the
        // queue.
        if (adManagerSettings.enqueueEnabled) {
            for (index in currentAdIndex + 1 until adsList.size) {
                adsList[index].mediaUrlString?.let { player.enqueue(it, index) }
            }
        }
    }

    override fun play() {
        // play prepares on first use, so a caller may skip prepare; with no player both steps do
        // nothing.
        if (!listeningToAdPlayer) prepare()
        adPlayer?.play()
    }

    override fun pause() {
        adPlayer?.pause()
    }

    override fun resume() {
        adPlayer?.play()
    }

    override fun skipAd() {
        // Nothing to skip once the run has ended.
        if (currentAdIndex == -1) return
        // An ad that never started is marked NotUsed instead of DidSkip, as for a loaded but
        // unplayed ad.
        adStateList[currentAdIndex] = if (adStartedPlaying[currentAdIndex]) PlaybackEvent.DidSkip else PlaybackEvent.NotUsed
        checkNow()
        continuousPlay?.stopRecordingContinuousPlay()
        reportCurrentAd()
        // Everything about the skipped ad is done before this call, because it moves
        // currentAdIndex on; passing false sends only Completed, with no DidFinishPlaying, even
        // for an ad that had started.
        endCurrentAd(false)
        // Without enqueueing the next ad is loaded and played; with enqueueing the player is sent
        // to the track end.
        playNextIfLoaded()
    }

    /**
     * Skips the current ad because of the given error: its error URLs are fired first.
     */
    fun skipAd(error: Error) {
        if (currentAdIndex == -1) return
        val ad = adsList[currentAdIndex]
        // Only an SDKError carries a VAST code; any other Error, or an SDKError whose code gives
        // none, is reported as GENERAL_LINEAR_ERROR.
        val code = (error as? SDKError)?.sdkErrorCode?.vastErrorCode() ?: VASTErrorCode.GENERAL_LINEAR_ERROR
        impressionsAndTrackingsReporting.reportErrors(this, ad, code, isAdFiringEnabled(currentAdIndex))
        val errorEvent = AdEventNotification(AdUtils.getErrorEventTypeFromPlayer(adPlayer), ad)
        adManagerListener?.onEventErrorReceived(this, errorEvent, error)
        adManagerModuleListeners.forEach { it.onEventErrorReceived(this, errorEvent, error) }
        // The error URLs were fired above; skipAd only marks the ad DidSkip or NotUsed and moves
        // on.
        skipAd()
    }

    override fun reset() {
        // A current ad that has not reached Completed is ended first; if it was the last one,
        // endCurrentAd has already called finish.
        if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackEvent.Completed) {
            endCurrentAd(adStartedPlaying[currentAdIndex])
        }
        currentAdIndex = -1
        adPlayer?.reset()
        // listeningToAdPlayer is already false when endCurrentAd finished the run, so finish is
        // not called a second time.
        if (listeningToAdPlayer) finish()
    }

    fun setVolume(volume: Float) {
        adPlayer?.volume = volume
    }

    /** Starts the ad at currentAdIndex: its start events, play-head positions and impressions. */
    fun playCurrentAd() {
        // Runs once per ad: a repeated start for the same ad, or a call with no current ad, is
        // ignored.
        if (currentAdIndex == -1 || adStartedPlaying[currentAdIndex]) return
        val ad = adsList[currentAdIndex]
        onEndedCalled = false
        systemVolume = getMasterVolume()
        // Muted when the player's volume is exactly 0 or the system master volume is 0.
        isMute = adPlayer?.volume == 0.0f || systemVolume == 0
        // A duration the ad did not give is taken from the player, which has the media loaded by
        // now.
        if (adDuration[currentAdIndex] == null) {
            adDuration[currentAdIndex] = adPlayer?.duration
        }
        // A new controller per ad, so each ad gets its own continuous-play recording, started
        // below.
        continuousPlay = BufferController(adPlayer)
        playHeadTracker.cleanup()
        // The tracker is reset and the Loaded position reported before this ad's progress
        // positions are added.
        playHeadTracker.newPositionReached(AdEvent.AdEventType.ProgressEvent.Loaded)?.let { notifyQuartileEvents(it) }
        adStateList[currentAdIndex] = PlaybackEvent.DidStartPlaying
        adStartedPlaying[currentAdIndex] = true
        playHeadTracker.addProgressPositions(ad, currentAdDuration)
        continuousPlay?.startRecordingContinuousPlay()
        notifyEvent(AdEventNotification(PlaybackEvent.DidStartPlaying, ad))
        checkNow()
        // Impressions fire last, after DidStartPlaying has been sent.
        impressionsAndTrackingsReporting.reportImpressions(this, ad, isAdFiringEnabled(currentAdIndex))
    }

    /**
     * Ends the ad at currentAdIndex (DidFinishPlaying when it had started, then Completed) and
     * moves to the next one; after the last one, all ads are completed.
     */
    fun endCurrentAd(adStarted: Boolean) {
        if (currentAdIndex == -1) return
        checkNow()
        continuousPlay?.stopRecordingContinuousPlay()
        checkNow()
        val ad = adsList[currentAdIndex]
        // DidFinishPlaying is sent only for an ad that started; every ad, started or not, ends as
        // Completed.
        if (adStarted) {
            adStateList[currentAdIndex] = PlaybackEvent.DidFinishPlaying
            notifyEvent(AdEventNotification(PlaybackEvent.DidFinishPlaying, ad))
        }
        adStateList[currentAdIndex] = PlaybackEvent.Completed
        notifyEvent(AdEventNotification(PlaybackEvent.Completed, ad))
        // Only the index moves; the next ad is not loaded here, so callers that go on playing
        // follow with playNextIfLoaded. After the last ad (index 2 of 3) the index becomes -1 and
        // the run finishes.
        if (currentAdIndex + 1 < adsList.size) {
            currentAdIndex += 1
        } else {
            currentAdIndex = -1
            finish()
        }
    }

    /** Without enqueueing, the next ad is loaded and played once the previous one ended. */
    private fun playNextIfLoaded() {
        val player = adPlayer ?: return
        // Without enqueueing, the ad endCurrentAd made current is loaded and played now; at -1
        // nothing happens.
        if (currentAdIndex != -1 && !adManagerSettings.enqueueEnabled) {
            loadCurrentAd(player)
            player.play()
        } else if (currentAdIndex != -1) {
            // With enqueueing the next ad is already in the player's queue, so nothing is loaded;
            // the player is only sent to the end of the track.
            player.seekToTrackEnd()
        }
    }

    private fun finish() {
        // Unsubscribes and clears listeningToAdPlayer, so a later play prepares the run again from
        // the start.
        stopMonitoring()
        continuousPlay = null
        adPlayer?.removeListener(this)
        listeningToAdPlayer = false
        notifyEvent(AdEventNotification(PlaybackEvent.AllAdsCompleted, null))
    }

    /**
     * Logs the error, fires the current ad's error URLs, tells the listeners and moves on to the
     * next ad.
     */
    fun notifyError(message: String?, errorCode: VASTErrorCode?) {
        // The text falls back from the message to the VAST code's description, then to a fixed
        // string.
        val error = message ?: errorCode?.errorDescription() ?: "Unknown error"
        val ad = adsList.getOrNull(currentAdIndex)
        val params: MutableMap<String, Any> = mutableMapOf()
        params.putAll(defaultAnalyticsParams(this, ad, null))
        params["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // Only the first 200 characters of the text go to analytics.
        params["errorMessage"] = error.take(200)
        params["vastError"] = (errorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()
        AppContextHolder.analytics?.log(AnalyticsEvent("ad-manager-error", "ADREN", AnalyticsCollector.Level.ERROR, params, analyticsLifecycle?.customData?.params?.toMap()))
        // The error is logged even with no current ad; only with one are its error URLs fired and
        // the ad ended.
        if (currentAdIndex == -1 || ad == null) return
        adStateList[currentAdIndex] = PlaybackEvent.Error
        impressionsAndTrackingsReporting.reportErrors(this, ad, errorCode, isAdFiringEnabled(currentAdIndex))
        val exception = Error(error)
        val errorEvent = AdEventNotification(AdUtils.getErrorEventTypeFromPlayer(adPlayer), ad)
        adManagerListener?.onEventErrorReceived(this, errorEvent, exception)
        adManagerModuleListeners.forEach { it.onEventErrorReceived(this, errorEvent, exception) }
        // The ad gets DidFinishPlaying only if it had started, then playback goes on with the next
        // one.
        endCurrentAd(adStartedPlaying[currentAdIndex])
        playNextIfLoaded()
    }

    // #region Ad Player Listener Methods
    override fun onPlay() {
        AdUtils.runIfOnMainThread { PlayCurrentAdAction2(this@AdManager)() }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread { PauseAdAction(this@AdManager)() }
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread { ResumeAdAction(this@AdManager)() }
    }

    override fun onEnded() {
        AdUtils.runIfOnMainThread {
            // An end reported after finish, or with no current ad, is ignored.
            if (listeningToAdPlayer && currentAdIndex != -1) {
                EndAdAction(this@AdManager)()
                playNextIfLoaded()
            }
        }
    }

    override fun onBuffering() {
        AdUtils.runIfOnMainThread { StartAdAction(this@AdManager)() }
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread { StopAdAction(this@AdManager)() }
    }

    override fun onLoading(index: Int?) {
        AdUtils.runIfOnMainThread { HandleBufferingAction(this@AdManager, index)() }
    }

    override fun onLoadingFinished(index: Int?) {
        AdUtils.runIfOnMainThread { HandlePositionAction(this@AdManager, index)() }
    }

    override fun onTrackChanged(index: Int) {
        // With enqueueing the player moves on by itself: the ad that was playing ends, the next
        // one starts.
        AdUtils.runIfOnMainThread {
            // A track change counts only while subscribed, with a current ad, for an index other
            // than the current one, and when onEndedCalled shows the end was not already reported.
            if (listeningToAdPlayer && currentAdIndex != -1 && currentAdIndex != index && !onEndedCalled) {
                playCurrentAdAction(this@AdManager)
            }
        }
    }

    override fun onVolumeChanged(volume: Float) {
        AdUtils.runIfOnMainThread { ApplyVolumeAction(this@AdManager, volume)() }
    }

    override fun onError(error: String) {
        AdUtils.runIfOnMainThread { PlayAdUrlAction(this@AdManager, error)() }
    }
    // #endregion

    companion object {
        /**
         * Module-internal wrappers over the manager's playback steps and logging, for use outside
         * this class.
         */
        internal fun playCurrentAd(manager: AdManager) = manager.playCurrentAd()

        internal fun endCurrentAd(manager: AdManager, adStarted: Boolean) = manager.endCurrentAd(adStarted)

        internal fun logPlay(manager: AdManager, ad: ModuleAd?) = log(manager, ad, "ad-manager-play")

        internal fun logPause(manager: AdManager, ad: ModuleAd?) = log(manager, ad, "ad-manager-pause")

        internal fun logResume(manager: AdManager, ad: ModuleAd?) = log(manager, ad, "ad-manager-resume")

        private fun log(manager: AdManager, ad: ModuleAd?, name: String) {
            // Logged at INFO with the default analytics parameters and, when set, the lifecycle's
            // custom data.
            val params: MutableMap<String, Any> = defaultAnalyticsParams(manager, ad, null)
            AppContextHolder.analytics?.log(AnalyticsEvent(name, "ADREN", AnalyticsCollector.Level.INFO, params, manager.analyticsLifecycle?.customData?.params?.toMap()))
        }
    }
}
