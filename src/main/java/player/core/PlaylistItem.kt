/*
 * One playlist entry: a URL stream with a title and a length.
 */
package player.core

interface PlaylistItem : UrlStream {

    val title: String?

    val length: Long

}
