/*
 * Lists surface types with codes -1 to 2, where AUTO_SELECT is -1. toVideoSurfaceType searches
 * linearly and returns null for unmatched codes.
 */
package com.ad.core.video

enum class VideoSurfaceType(val rawValue: Int) {
    AUTO_SELECT(-1),
    NONE(0),
    SURFACE_VIEW(1),
    TEXTURE_VIEW(2);

    companion object {
        fun toVideoSurfaceType(value: Int): VideoSurfaceType? {
            return values().firstOrNull { it.rawValue == value }
        }
    }
}
