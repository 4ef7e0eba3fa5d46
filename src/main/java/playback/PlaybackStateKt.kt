/*
 * Classifies each PlaybackEvent as active playback or not: resume, start, finish, buffering and
 * ad-updated events count as playing, while completion, pause, skip, setup, error and unknown
 * events do not.
 */
package playback

import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent.*

fun PlaybackEvent.isActivePlaying(): Boolean {
    return when (this) {
        Completed,
        AllAdsCompleted,
        DidPausePlaying,
        DidSkip -> {
            false
        }

        AdUpdated,
        DidResumePlaying,
        DidStartPlaying,
        DidFinishPlaying,
        WillStartBuffering,
        DidFinishBuffering -> {
            true
        }

        NotUsed,
        Error,
        Initialized,
        Unknown,
        PreparingForPlay,
        ReadyForPlay,
        FirstAdWillInitialize -> {
            false
        }
    }
}
