/*
 * Holds the items produced by parsing a stream URL.
 */
package player.core

interface Playlist {

    val playlistItems: List<PlaylistItem>

}
