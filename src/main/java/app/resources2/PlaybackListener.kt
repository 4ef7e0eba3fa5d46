/*
 * Playback state callbacks: buffering carries a seeking flag, and seeks carry an Int offset.
 */
package app.resources2

interface PlaybackListener {
    fun onPlaying()
    fun onPaused()
    fun onStopped()
    fun onBuffering(seeking: Boolean)
    fun onSeekTo(offset: Int)
}
