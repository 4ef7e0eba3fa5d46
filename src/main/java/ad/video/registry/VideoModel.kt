/*
 * Links one video view id to its ad playback. Playback, buffering, size, state and click-through
 * events are forwarded to a weakly held listener, each tagged with videoViewId. Start, end, click
 * and touch events also go to the PAL nonce handler when one exists. initializeModel registers the
 * model for app foreground changes and in VideoViewRegistry, and cleanupModel undoes both.
 * setSurface and clearSurface keep videoSurface in step with the registry's attach and detach
 * calls. setAdVideoState reports tracking for player collapse and expand.
 */
package ad.video.registry

import android.view.MotionEvent
import android.view.Surface
import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import ad.video.contract.VideoModelContract
import ad.click.ClickUrlFirer
import app.ads.analytics.AdAnalyticsParams
import app.sdk.core.AppContextHolder
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.video.AdVideoState
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

internal class VideoModel(
    internal val videoViewId: Int
): VideoModelContract, AppContextHolder.ProcessStateListener {

    /**
     * The listener is held weakly so this model does not keep it alive. Forwarding becomes a no-op
     * once the listener is collected or unset.
     */
    internal var listener: WeakReference<VideoModelContract.Listener>? = null
    internal var videoSurface: Surface? = null
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null
    internal var adDataForModules: ModuleAd? = null
    internal var videoState: AdVideoState = AdVideoState.NORMAL
    /**
     * This guards initializeModel against registering twice. cleanupModel resets it so the model
     * can be initialized again.
     */
    internal var initialized = false

    internal fun changeVideoClickThrough(clickThroughUrl: String?) {
        listener?.get()?.onVideoClickThroughChanged(videoViewId, clickThroughUrl)
    }

    override fun cleanupModel() {
        initialized = false
        AppContextHolder.removeListener(this)
        // The surface is detached from the registry before the local reference is dropped. The
        // listener is told only after the model's mapping has been removed.
        VideoViewRegistry.detachSurface(videoViewId)
        videoSurface = null
        VideoViewRegistry.videoViewIdToVideoModelMapping.remove(videoViewId)
        listener?.get()?.onCleanupFinished(videoViewId)
    }

    override fun clearSurface() {
        VideoViewRegistry.detachSurface(videoViewId = videoViewId)
        videoSurface = null
    }

    override fun fireClickTrackingUrls() {
        // Each click tracking URL is fired with macro expansion. Nothing is fired when ad data is
        // missing.
        adDataForModules?.allVideoClickTrackingUrlStrings?.forEach {
            ClickUrlFirer.fireWithMacroExpansion(it, adBaseManagerForModules, null, null)
        }
        // The PAL click needs only the manager. Click reporting and analytics need both the
        // manager and the ad data, and are skipped if either is null.
        adBaseManagerForModules?.let { adBaseManager ->
            adBaseManager.palNonceHandler?.sendAdClick()
            adDataForModules?.let { adData ->
                adBaseManager.impressionsAndTrackingsReporting.reportVideoClickUrls(adBaseManager, adData)
                // The default analytics parameters are copied into an insertion-ordered map for
                // the event.
                val eventParams = LinkedHashMap<String, Any>()
                eventParams.putAll(
                    AdAnalyticsParams.defaultAnalyticsParams(
                        adBaseManagerForModules = adBaseManager,
                        adDataForModules = adData,
                        macroContext = null,
                    )
                )
                AppContextHolder.analytics?.log(
                    AnalyticsEvent(
                        "ad-video-view-click",
                        "ADREP",
                        AnalyticsCollector.Level.INFO,
                        eventParams,
                        adBaseManager.analyticsLifecycle?.customData?.params?.toMap(),
                    )
                )
            }
        }
    }

    override fun initializeModel() {
        // A repeated call returns here, so listeners and registry entries are not duplicated.
        if (initialized) return

        initialized = true

        // The listener hears that initialization finished before it receives any foreground state.
        listener?.get()?.onInitializationFinished(videoViewId)

        AppContextHolder.addListener(this)
        // This pushes the current foreground state at once, rather than waiting for
        // onUpdateProcessState.
        listener?.get()?.onAppStateChanged(videoViewId, AppContextHolder.isInForeground)
        VideoViewRegistry.registerVideoModel(videoViewId, this)
    }

    override fun notifyMotionEventUp(event: MotionEvent) {
        adBaseManagerForModules?.palNonceHandler?.sendTouch(event)
    }

    /**
     * AppContextHolder calls this after addListener in initializeModel, until cleanupModel removes
     * it.
     */
    override fun onUpdateProcessState(isInForeground: Boolean) {
        listener?.get()?.onAppStateChanged(videoViewId, isInForeground)
    }

    internal fun onVideoBufferingEnd() {
        listener?.get()?.onVideoBufferingEnd(videoViewId)
    }

    internal fun onVideoBufferingStart() {
        listener?.get()?.onVideoBufferingStart(videoViewId)
    }

    internal fun onVideoEnded() {
        adBaseManagerForModules?.palNonceHandler?.sendPlaybackEnd()
        listener?.get()?.onVideoEnded(videoViewId)
    }

    internal fun onVideoPlayStateChanged(playState: AdVideoPlayState) {
        listener?.get()?.onVideoPlayStateChanged(videoViewId, playState)
    }

    internal fun onVideoSizeChanged(width: Int, height: Int) {
        listener?.get()?.onVideoSizeChanged(videoViewId, width, height)
    }

    internal fun onVideoStarted() {
        adBaseManagerForModules?.palNonceHandler?.sendPlaybackStart()
        listener?.get()?.onVideoStarted(videoViewId)
    }

    override fun setAdVideoState(state: AdVideoState) {
        // Every state is stored and reported to the registry. Only COLLAPSED and EXPANDED also
        // send a linear tracking event, mapped to PLAYER_COLLAPSE or PLAYER_EXPAND.
        videoState = state
        VideoViewRegistry.didChangedVideoState(videoViewId = videoViewId, videoState = state)
        when (state) {
            AdVideoState.COLLAPSED, AdVideoState.EXPANDED -> {
                adBaseManagerForModules?.let { adBaseManager ->
                    adDataForModules?.let {
                        adBaseManager.impressionsAndTrackingsReporting.reportTrackings(
                            adBaseManagerForModules = adBaseManager,
                            ad = it,
                            eventType = if(state == AdVideoState.COLLAPSED) Tracking.EventType.PLAYER_COLLAPSE else Tracking.EventType.PLAYER_EXPAND,
                            metricType = Tracking.MetricType.LINEAR_AD_METRIC,
                            shouldFire = true
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    override fun setListener(listener: VideoModelContract.Listener?) {
        // Passing null clears the listener, so later events go nowhere.
        this.listener = listener?.let { WeakReference(it) }
    }

    override fun setSurface(surface: Surface) {
        // The surface is stored before attachSurface, which receives this model rather than the
        // surface itself.
        videoSurface = surface
        VideoViewRegistry.attachSurface(videoViewId, this)
    }
}
