/*
 * Process-wide registry that links video view ids to their VideoModel, ad player, current ad data,
 * manager and last play state. Module ad events arrive through onEventReceived and fill these
 * maps, and each event is forwarded to the model registered for that id. Models and events can
 * come in either order. registerVideoModel replays the cached ad data, size, play state and
 * manager to a model that registers late. A surface is attached only once both a model with a
 * surface and a live player are known for the same id.
 */
package ad.video.registry

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import ad.module.ModuleAdEvent
import ad.module.ModuleEventListener
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Ad
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.AdPlayer
import com.obleno.common.video.AdVideoState
import talrolin.AdCreative
import java.lang.ref.WeakReference

internal object VideoViewRegistry : ModuleEventListener, AdPlayer.Listener {

    /**
     * Added by registerVideoModel and removed by unregisterVideoModel. Every event handler skips
     * ids that have no model here.
     */
    internal val videoViewIdToVideoModelMapping = mutableMapOf<Int, VideoModel>()
    /**
     * Players are held weakly, so get() may return null; every lookup treats that case like a
     * missing entry.
     */
    internal val videoViewIdToAdPlayerMapping = mutableMapOf<Int, WeakReference<AdPlayer>>()
    /**
     * Holds the ad that is currently playing: it is set on DidStartPlaying and nulled on
     * DidFinishPlaying, so a model registered mid-playback can pick it up.
     */
    internal val videoViewIdToAdData = mutableMapOf<Int, ModuleAd?>()
    /**
     * After AllAdsCompleted the key stays with a null value, which registerVideoModel then
     * ignores.
     */
    internal val videoViewIdToAdBaseManager = mutableMapOf<Int, AdBaseManagerForModules?>()
    /**
     * Last known state per id, replayed to models that register later; IDLE is assumed when no
     * state is recorded.
     */
    internal val videoViewIdPlayState = mutableMapOf<Int, AdVideoPlayState>()


    /**
     * Does nothing if the model has no surface or the player is unknown or already collected.
     * Adding the listener is what routes onVideoSizeChanged back to this id.
     */
    internal fun attachSurface(videoViewId: Int, adVideoModel: VideoModel) {
        adVideoModel.videoSurface?.let { surface ->
            videoViewIdToAdPlayerMapping[videoViewId]?.get()?.also { player ->
                player.addListener(this)
                player.setVideoSurface(surface)
            }
        }
    }
    /**
     * Only empties the maps; it does not clear surfaces or remove this listener from any player.
     */
    internal fun cleanup() {
        videoViewIdToVideoModelMapping.clear()
        videoViewIdToAdPlayerMapping.clear()
        videoViewIdToAdData.clear()
        videoViewIdToAdBaseManager.clear()
        videoViewIdPlayState.clear()
    }

    /**
     * Reads the model from the map, so it must run before the model is removed, as
     * unregisterVideoModel does.
     */
    internal fun detachSurface(videoViewId: Int) {
        videoViewIdToVideoModelMapping[videoViewId]?.apply {
            videoSurface?.let { surface ->
                videoViewIdToAdPlayerMapping[videoViewId]?.get()?.also { player ->
                    player.clearVideoSurface(surface)
                    // Qualified this is required because inside apply, plain this is the
                    // VideoModel.
                    player.removeListener(this@VideoViewRegistry)
                }
            }
        }
    }

    internal fun didChangedVideoState(videoViewId: Int, videoState: AdVideoState) {
        videoViewIdToAdPlayerMapping[videoViewId]?.get().let { adPlayer ->
            adPlayer?.setVideoState(videoState)
        }
    }

    override fun onEventReceived(event: ModuleAdEvent) {
        // A null or non-AdCreative ad makes the cast throw, so creative becomes null and the
        // VIDEO-only callbacks below are skipped.
        val creative = try {
            event.ad as AdCreative
        } catch (e: Exception) {
            null
        }

        when(event.type) {
            // Events whose manager has no videoViewId are ignored in every branch. Here the
            // manager and weak player are stored, and the model's current video state is pushed to
            // the player.
            AdEvent.AdEventType.PlaybackEvent.FirstAdWillInitialize -> {
                event.adBaseManagerForModules.videoViewId?.also { videoViewId ->
                    videoViewIdToAdBaseManager[videoViewId] = event.adBaseManagerForModules

                    videoViewIdToVideoModelMapping[videoViewId]?.also { model ->
                        model.adBaseManagerForModules = event.adBaseManagerForModules
                    }

                    event.adBaseManagerForModules.adPlayer?.also { adPlayer ->
                        videoViewIdToAdPlayerMapping[videoViewId] = WeakReference(adPlayer)
                        adPlayer.addListener(this@VideoViewRegistry)
                        videoViewIdToVideoModelMapping[videoViewId]?.also { model ->
                            adPlayer.setVideoState(model.videoState)
                        }
                    }
                }
            }
            // Resets the recorded state to IDLE and tells a registered model.
            AdEvent.AdEventType.PlaybackEvent.Initialized -> {
                event.adBaseManagerForModules.videoViewId?.also {videoViewId ->
                    videoViewIdPlayState[videoViewId] = AdVideoPlayState.IDLE

                    videoViewIdToVideoModelMapping[videoViewId]?.also { model ->
                        model.onVideoPlayStateChanged(AdVideoPlayState.IDLE)
                    }
                }
            }
            // Detaches the player's video state and this listener, and drops the player entry. The
            // manager entry is set to null rather than removed.
            AdEvent.AdEventType.PlaybackEvent.AllAdsCompleted -> {
                event.adBaseManagerForModules.videoViewId?.also { videoViewId ->
                    event.adBaseManagerForModules.adPlayer?.also {adPlayer ->
                        adPlayer.setVideoState(null)
                        adPlayer.removeListener(this@VideoViewRegistry)
                    }
                    videoViewIdToAdPlayerMapping.remove(videoViewId)
                    videoViewIdToAdBaseManager[videoViewId] = null

                    videoViewIdToVideoModelMapping[videoViewId]?.also { model ->
                        model.adBaseManagerForModules = null
                    }
                }
            }
            // The surface is set again here because the player may have cleared it on the previous
            // DidFinishPlaying.
            AdEvent.AdEventType.PlaybackEvent.DidStartPlaying -> {

                event.adBaseManagerForModules.videoViewId?.also { videoViewId ->
                    videoViewIdToAdData[videoViewId] = event.ad
                    videoViewIdPlayState[videoViewId] = AdVideoPlayState.PLAYING

                    videoViewIdToVideoModelMapping[videoViewId]?.also { adViewModel ->
                        adViewModel.videoSurface?.let { surface ->
                            videoViewIdToAdPlayerMapping[videoViewId]?.get()?.also { player ->
                                player.setVideoSurface(surface)
                            }
                        }
                        adViewModel.adDataForModules = event.ad
                        // Any creative still gets adDataForModules, but only VIDEO ads get the
                        // click-through, start and PLAYING callbacks.
                        if (creative?.adType == Ad.AdType.VIDEO) {
                            adViewModel.changeVideoClickThrough(event.ad?.videoClickThroughUrlString)
                            adViewModel.onVideoStarted()
                            adViewModel.onVideoPlayStateChanged(AdVideoPlayState.PLAYING)
                        }
                    }
                }
            }

            // Clears the ad data and surface but keeps the player mapping, so the next
            // DidStartPlaying can reattach the surface.
            AdEvent.AdEventType.PlaybackEvent.DidFinishPlaying -> {

                event.adBaseManagerForModules.videoViewId?.also { videoViewId ->
                    videoViewIdToAdData[videoViewId] = null
                    videoViewIdPlayState[videoViewId] = AdVideoPlayState.IDLE

                    videoViewIdToVideoModelMapping[videoViewId]?.also { adViewModel ->
                        adViewModel.changeVideoClickThrough(null)
                        adViewModel.adDataForModules = null
                        adViewModel.videoSurface?.let { surface ->
                            videoViewIdToAdPlayerMapping[videoViewId]?.get()?.also { player ->
                                player.clearVideoSurface(surface)
                            }
                        }
                        if(creative?.adType == Ad.AdType.VIDEO) {
                            adViewModel.onVideoEnded()
                            adViewModel.onVideoPlayStateChanged(AdVideoPlayState.IDLE)
                        }
                    }
                }
            }
            // The state and the buffering callbacks are sent to the model regardless of the
            // creative type.
            AdEvent.AdEventType.PlaybackEvent.WillStartBuffering -> {
                event.adBaseManagerForModules.videoViewId?.also { videoViewId ->
                    videoViewIdPlayState[videoViewId] = AdVideoPlayState.BUFFERING

                    videoViewIdToVideoModelMapping[videoViewId]?.also { adViewModel ->
                        adViewModel.onVideoBufferingStart()
                        adViewModel.onVideoPlayStateChanged(AdVideoPlayState.BUFFERING)
                    }
                }
            }
            // Buffering end always maps to IDLE, even if playback resumes afterwards.
            AdEvent.AdEventType.PlaybackEvent.DidFinishBuffering -> {
                event.adBaseManagerForModules.videoViewId?.also { videoViewId ->
                    videoViewIdPlayState[videoViewId] = AdVideoPlayState.IDLE

                    videoViewIdToVideoModelMapping[videoViewId]?.also { adViewModel ->
                        adViewModel.onVideoBufferingEnd()
                        adViewModel.onVideoPlayStateChanged(AdVideoPlayState.IDLE)
                    }
                }
            }
            else -> {}
        }
    }
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {}
    /**
     * Reverse lookup that scans every entry and uses the first id whose live player matches;
     * collected references never match.
     */
    override fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int) {

        videoViewIdToAdPlayerMapping.filter {
            it.value.get() == player
        }.keys.firstOrNull()?.also { videoViewId ->
            videoViewIdToVideoModelMapping[videoViewId]?.onVideoSizeChanged(width, height)
        }
    }

    override fun onBuffering() {
    }
    override fun onBufferingFinished() {}
    override fun onEnded() {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onTrackChanged(trackIndex: Int) {}
    override fun onLoading(loading: Int?) {}
    override fun onLoadingFinished(loadingFinished: Int?) {}
    override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {}
    override fun onError(error: String) {}

    // -- change state methods
    override fun onPause() {}
    override fun onPlay() {}
    override fun onResume() {}
    override fun onSeekToTrackEnd(time: Int) { }

    /**
     * Late-registration replay. Example: registering after DidStartPlaying gives the model the ad,
     * its click-through, its width and height, and PLAYING. With no cached ad, the size is 0x0 and
     * the state is IDLE or whatever was last recorded.
     */
    internal fun registerVideoModel(videoViewId: Int, adVideoModel: VideoModel) {
        videoViewIdToVideoModelMapping[videoViewId] = adVideoModel
        attachSurface(videoViewId, adVideoModel)

        adVideoModel.apply {
            if (adDataForModules == null) {
                adDataForModules = videoViewIdToAdData[videoViewId]
                changeVideoClickThrough(videoViewIdToAdData[videoViewId]?.videoClickThroughUrlString)
                onVideoSizeChanged(videoViewIdToAdData[videoViewId]?.width ?: 0, videoViewIdToAdData[videoViewId]?.height ?: 0)
                onVideoPlayStateChanged(videoViewIdPlayState[videoViewId] ?: AdVideoPlayState.IDLE)
            }
            // A manager already set on the model is kept, and a null cached manager leaves the
            // model unchanged.
            if (adBaseManagerForModules == null) {
                videoViewIdToAdBaseManager[videoViewId]?.also {
                    adBaseManagerForModules = it
                }
            }
        }
    }

    /**
     * Detaching first lets detachSurface still find the model's surface.
     */
    internal fun unregisterVideoModel(videoViewId: Int) {
        detachSurface(videoViewId)
        videoViewIdToVideoModelMapping.remove(videoViewId)
    }
}
