/*
 * Describes one track: artist, title, and its timing in milliseconds.
 */
package feed2

interface FeedTrack {
    val artist: String
    val title: String
    val startTimeMs: Long
    val endTimeMs: Long
    val durationMs: Long
}
