package app.playback

import com.obleno.common.AdPlayer
import com.obleno.core.buffering.BufferingPauseTimeAdjuster
import com.obleno.core.buffering.BufferingResumeScheduler
import com.obleno.core.buffering.ErrorNotifier
import com.obleno.core.buffering.MetadataCollector
import com.obleno.core.buffering.PauseBufferingLambda
import com.obleno.core.buffering.PausedTimeAdjuster
import com.obleno.core.buffering.PlaybackEndNotifier
import com.obleno.core.buffering.ResumeBufferingLambda
import com.obleno.core.buffering.ResumeTimerScheduler
import playback.AdPlaybackController
import utils.DeepLinks

/**
 * Forwards [AdPlayer.Listener] events to the [AdPlaybackController] on the main thread.
 */
class PlayerEventForwarder(val stream: AdPlaybackController) : AdPlayer.Listener {

    /**
     * Called when player enters buffering state
     */
    override fun onBuffering() {
        // The trailing null is passed to every forwarded task the same way. Buffering and loading
        // use separate task types even though both pause timing.
        DeepLinks.runIfOnMainThread(PausedTimeAdjuster(stream, null))
    }

    /**
     * Called when player exits buffering state
     */
    override fun onBufferingFinished() {
        DeepLinks.runIfOnMainThread(ResumeTimerScheduler(stream, null))
    }

    /**
     * Called when track is completed
     */
    override fun onEnded() {
        // Set before the end notification is queued, so the next onPlay reports a first chunk play
        // even if playback restarts before that notification runs.
        stream.pendingFirstChunkPlay = true
        DeepLinks.runIfOnMainThread(PlaybackEndNotifier(stream, null))
    }

    /**
     * Called on error
     */
    override fun onError(error: String) {
        DeepLinks.runIfOnMainThread(ErrorNotifier(stream, error, null))
    }

    /**
     * Called when player enters loading state
     */
    override fun onLoading(value: Int?) {
        DeepLinks.runIfOnMainThread(BufferingPauseTimeAdjuster(stream, null))
    }

    /**
     * Called when player finishes loading
     */
    override fun onLoadingFinished(value: Int?) {
        DeepLinks.runIfOnMainThread(BufferingResumeScheduler(stream, null))
    }

    /**
     * Called when metadata is received; ignored while an extended ad is playing
     */
    override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
        // Checked on the calling thread when the event arrives. Metadata received during an
        // extended ad is dropped, not queued.
        if (!stream.isPlayingExtendedAd()) {
            DeepLinks.runIfOnMainThread(MetadataCollector(metadataList, stream, null))
        }
    }

    /**
     * Called when playback is paused
     */
    override fun onPause() {
        DeepLinks.runIfOnMainThread(PauseBufferingLambda(stream, null))
    }

    /**
     * Called when playback starts; notifies the first chunk play once after a track has ended
     */
    override fun onPlay() {
        // Runs on the listener's calling thread, not through runIfOnMainThread. The flag is
        // cleared after the callback, so each ended track yields at most one onFirstChunkPlay.
        if (stream.pendingFirstChunkPlay) {
            stream.onFirstChunkPlay()
            stream.pendingFirstChunkPlay = false
        }
    }

    /**
     * Called when playback is resumed
     */
    override fun onResume() {
        DeepLinks.runIfOnMainThread(ResumeBufferingLambda(stream, null))
    }

    /**
     * Seeking to a track end forwards nothing. onEnded is the only event that arms the first chunk
     * play.
     */
    override fun onSeekToTrackEnd(index: Int) {
    }
}
