/*
 * Mutable record of one media entry in a group; size stays -1 unless an image sets it.
 */
package com.renvolia.framework.feed.rss

class MediaGroupItem {
    var type = MediaType.UNKNOWN
    var mediaUrl: String? = null
    var isDefault = false
    var mimeType: String? = null
    var size: Long = -1

    enum class MediaType {
        UNKNOWN, IMAGE, AUDIO, VIDEO
    }
}
