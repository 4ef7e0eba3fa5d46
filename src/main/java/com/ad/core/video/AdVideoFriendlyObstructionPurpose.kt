/*
 * Pairs each friendly-obstruction purpose with a numeric code from 1 to 4 and a camel-case string
 * form.
 */
package com.ad.core.video

enum class AdVideoFriendlyObstructionPurpose(
    val rawValue: Int,
    val stringValue: String
) {
    MEDIA_CONTROLS(1, "mediaControls"),
    CLOSE_AD(2, "closeAd"),
    NOT_VISIBLE(3, "notVisible"),
    OTHER(4, "other")
}
