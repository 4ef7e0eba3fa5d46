/*
 * Describes a feed track on top of FeedTrack, adding preview, image, link and status fields, and
 * derives uid by hashing title followed directly by artist.
 */
package com.renvolia.templateapp.core.tracks

import feed2.FeedTrack

interface TrackType : FeedTrack {

    override val artist: String
    override val endTimeMs: Long
    override val startTimeMs: Long
    override val title: String

    override val durationMs: Long
    val iTunesTrackUrl: String?
    val imageUrl: String?
    val links: List<Link>?
    val previewUrl: String?
    val startTimeStr: String?
    val status: TrackStatus?
    val time: String?
    val type: String?

    val uid: String
        get() = "" + hash(title + artist)

    fun hasPreviewUrl(): Boolean {
        // True only when previewUrl is non-null and has at least one character.
        return previewUrl?.isNotEmpty() == true
    }

    // Same polynomial hash as String.hashCode()
    fun hash(s: String?): Int {
        var h = 0
        // A null string leaves h at 0, and the sum wraps on Int overflow; for example, "ab" gives
        // 31 * 97 + 98 = 3105.
        s?.forEach { c ->
            h = 31 * h + c.code
        }
        return h
    }

    class Link {
        var description: String? = null
        var url: String? = null
        var type: LinkType = LinkType.UNKNOWN
    }

    enum class LinkType {
        WEB, TEL, SMS, EMAIL, UNKNOWN
    }

}
