/*
 * Returns the parser to use for a URL stream, or null.
 */
package player.core

interface PlaylistParser {

    fun parseForPlaylist(bearer: UrlStream): StreamUrlParser?

}
