/*
 * Maps a player playback rate to its numeric speed multiplier; UNKNOWN falls back to normal speed,
 * 1.0.
 */
package app.youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate

fun PlaybackRate.toFloat(): Float {
    return when (this) {
        PlaybackRate.UNKNOWN,
        PlaybackRate.RATE_1 -> 1.0f
        PlaybackRate.RATE_0_25 -> 0.25f
        PlaybackRate.RATE_0_5 -> 0.5f
        PlaybackRate.RATE_1_5 -> 1.5f
        PlaybackRate.RATE_2 -> 2.0f
    }
}
