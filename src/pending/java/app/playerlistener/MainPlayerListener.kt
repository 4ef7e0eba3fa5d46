/*
 * Follows the main player's playback for the host. It starts playhead monitoring on play and
 * resume, and stops it on pause, error and end, before sending the matching notifications. It also
 * passes RAD metadata to the host, and reports the playhead to every listener once loading
 * finishes.
 */
package app.playerlistener

import com.obleno.common.AdPlayer
import com.obleno.core.events.NotifyErrorRepeatAction
import com.obleno.core.events.NotifyFinishedAction
import com.obleno.core.events.NotifyPausedRepeatAction
import com.obleno.core.events.NotifyResumedRepeatAction

import player.Player

import util.ThreadUtils

/**
 * AdPlayer listener receiving events from [Player.player]
 * so far most of the events are being used
 */
internal class MainPlayerListener(private val host: Player) : AdPlayer.Listener {

    override fun onMetadata(metadataList: MutableList<AdPlayer.MetadataItem>) {
        // Only the first item with the key "RAD" is passed on. A null latestUri reaches the host
        // as the text "null" because of the string template.
        metadataList.find { metadata ->
            metadata.key == "RAD"
        }?.let {rad ->
            host.onRadMetadata("${host.latestUri}", rad.value)
        }
    }

    override fun onEnded() {
        // Order: update the host, stop monitoring, end playback, and only then send the finished
        // notification.
        with(host) {
            update()
            stopMonitoringPlayHead()
            onEndPlayback()
            ThreadUtils.runIfOnMainThread(NotifyFinishedAction(this))
        }
    }

    override fun onLoadingFinished(value: Int?) {
        // Sends each listener the current time once. A null duration is reported as 0.0.
        host.listeners.forEach { listener ->
            listener.onPlayHeadReport(
                host,
                host.player.currentTime,
                host.player.duration ?: 0.0
            )
        }
    }

    override fun onError(error: String) {
        host.stopMonitoringPlayHead()
        ThreadUtils.runIfOnMainThread(NotifyErrorRepeatAction(host, error))
    }

    override fun onPause() {
        host.stopMonitoringPlayHead()
        ThreadUtils.runIfOnMainThread(NotifyPausedRepeatAction(host))
    }

    override fun onResume() {
        host.startMonitoringPlayHead()
        ThreadUtils.runIfOnMainThread(NotifyResumedRepeatAction(host))
    }

    /**
     * Starts monitoring only; unlike onResume, it sends no notification.
     */
    override fun onPlay() {
        host.startMonitoringPlayHead()
    }

    override fun onSeekToTrackEnd(value: Int) {

    }

    override fun onLoading(value: Int?) {

    }

    override fun onBuffering() {

    }

    override fun onBufferingFinished() {

    }
}
