/*
 * A response that exposes a list of tracks of one FeedTrack type.
 */
package feed2

interface FeedTracksResponse<T : FeedTrack> {
    val tracks: List<T>
}
