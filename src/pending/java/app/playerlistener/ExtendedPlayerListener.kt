/*
 * Handles events from the extended-ad player while the main player is paused behind it. When an
 * extended ad ends or fails, it is removed from the break and the extended player is reset. The
 * flag is then cleared and the main player resumes. Pause, resume and error notifications go
 * through ThreadUtils.runIfOnMainThread.
 */
package app.playerlistener

import com.obleno.common.AdPlayer
import com.obleno.core.events.NotifyErrorAction
import com.obleno.core.events.NotifyPausedAction
import com.obleno.core.events.NotifyResumedAction

import player.Player

import util.ThreadUtils

/**
 * AdPlayer listener responsible for receiving events from [Player.extendedPlayer]
 */
internal class ExtendedPlayerListener(private val host: Player) : AdPlayer.Listener {
    override fun onEnded() {
        // Only acts while the flag is set, so a second onEnded after the flag was cleared does
        // nothing.
        if (host.isPlayingExtendedAd) {
            host.adBreakManager?.removeExtendedAd()

            // Reset comes before clearing the flag and resuming the main player, so the extended
            // player is idle by the time main playback restarts.
            host.extendedPlayer.reset()
            host.isPlayingExtendedAd = false

            host.player.play()
        }
    }

    override fun onPause() {
        ThreadUtils.runIfOnMainThread(NotifyPausedAction(host))
    }

    override fun onResume() {
        ThreadUtils.runIfOnMainThread(NotifyResumedAction(host))
    }

    override fun onError(error: String) {
        if (host.isPlayingExtendedAd) {
            host.adBreakManager?.removeExtendedAd()

            host.extendedPlayer.reset()
            host.isPlayingExtendedAd = false

            host.player.play()
        }

        // The error notification is sent whether or not an extended ad was playing.
        ThreadUtils.runIfOnMainThread(NotifyErrorAction(host, error))
    }

    override fun onSeekToTrackEnd(value: Int) {

    }

    override fun onLoading(value: Int?) {}

    override fun onLoadingFinished(value: Int?) {}

    override fun onBuffering() {}

    override fun onBufferingFinished() {

    }

    override fun onPlay() {}
}
