/*
 * Lists resize modes with integer codes 0 to 4. toVideoResizeMode maps a code back to its mode and
 * returns null for any other code.
 */
package com.ad.core.video

enum class VideoResizeMode(val rawValue: Int) {
    FIT(0),
    FIXED_WIDTH(1),
    FIXED_HEIGHT(2),
    FILL(3),
    ZOOM(4);

    companion object {
        fun toVideoResizeMode(value: Int): VideoResizeMode? {
            return values().firstOrNull { it.rawValue == value }
        }
    }
}
