/*
 * Holds one feed entry's fields as mutable properties with no logic; every text field starts null,
 * and a MediaGroup can attach several media items.
 */
package app.feed

class FeedItem {
    var author: String? = null
    var title: String? = null
    var description: String? = null
    var content: String? = null
    var pubDate: String? = null
    var pubDateTimeMs: Long = 0
    var expiryDate: String? = null
    var expiryDateTimeMs: Long = 0
    var link: String? = null
    var guid: String? = null
    var mediaUrl: String? = null
    var mimeType: String? = null
    var duration: Long? = null
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var group: MediaGroup? = null
    /**
     * Both sizes start at -1, not 0, until assigned.
     */
    var imageSize: Long = -1
    var thumbnailSize: Long = -1
}
