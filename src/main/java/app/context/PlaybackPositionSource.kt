/*
 * Supplies a read-only playback position in milliseconds as an Int.
 */
package app.context

interface PlaybackPositionSource {
    val positionMs: Int
}
