/*
 * A data holder whose only derived value is adType; xmlString is the property XmlHolder requires.
 */
package ad.vast.model

import com.ad.core.adFetcher.model.Ad

/**
 * One MediaFile of a Linear: the URI of the ad's media in [value] and its attributes. Sizes and
 * bitrates that are absent stay null; ones that do not parse become 0.
 */
data class MediaFile @JvmOverloads constructor(
    var value: String? = null,
    var delivery: String? = null,
    var type: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var codec: String? = null,
    var id: String? = null,
    var bitrate: Int? = null,
    var minBitrate: Int? = null,
    var maxBitrate: Int? = null,
    var scalable: Boolean? = null,
    var maintainAspectRatio: Boolean? = null,
    var fileSize: Int? = null,
    var mediaType: String? = null,
    var apiFramework: String? = null,
    override var xmlString: String? = null
) : XmlHolder {
    /**
     * The kind of ad the file plays, read from its MIME type: VIDEO for a video type, AUDIO for
     * an audio type, null for any other type or none.
     */
    val adType: Ad.AdType?
        get() = type?.lowercase()?.let {
            // The type is lowercased first, so "Video/MP4" gives VIDEO and "audio/mpeg" gives
            // AUDIO; "application/x-mpegURL" matches neither prefix and gives null.
            when {
                it.startsWith("video") -> Ad.AdType.VIDEO
                it.startsWith("audio") -> Ad.AdType.AUDIO
                else -> null
            }
        }
}
