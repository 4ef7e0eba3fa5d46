/*
 * Mutable holder for the fields YouTubeFeedParser fills from one feed entry.
 */
package app.resources2

class YouTubeFeedItem {
    var title: String? = null
    var description: String? = null
    var content: String? = null
    var pubDate: String? = null
    var pubDateTimeMs: Long = 0
    var link: String? = null
    var guid: String? = null
    var duration: Long? = null
    var imageUrl: String? = null
    /**
     * The -1 default lets any parsed image, even one whose computed area is 0, replace the empty
     * slot.
     */
    var imageSize = -1L
    var thumbnailUrl: String? = null
    var thumbnailSize = -1L
    var contentUrl: String? = null
}
