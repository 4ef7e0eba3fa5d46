/*
 * Declares playback controls for an embedded YouTube video: loading or cueing a video at a start
 * offset in seconds, seeking, volume as a percentage, speed, fullscreen, and listener
 * registration.
 */
package app.youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import app.youtube.player.listener.YouTubePlayerListener

interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun cueVideo(videoId: String, startSeconds: Float)
    fun mute()
    fun unMute()
    fun seekTo(time: Float)
    fun setVolume(volumePercent: Int)
    fun setPlaybackRate(playbackRate: PlaybackRate)
    fun addListener(listener: YouTubePlayerListener): Boolean

    fun removeListener(listener: YouTubePlayerListener): Boolean
    fun toggleFullscreen()

    fun play()

    fun pause()
}
