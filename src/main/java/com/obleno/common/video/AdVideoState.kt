/*
 * Numbers the five display states 0 to 4 so they can travel as an Int; toAdVideoState(4) restores
 * FULLSCREEN, while 7 gives null.
 */
package com.obleno.common.video

/**
 * How an ad's video view is shown. rawValue is what crosses process boundaries (a Message's arg1).
 */
enum class AdVideoState(val rawValue: Int) {
    NORMAL(0),
    COLLAPSED(1),
    EXPANDED(2),
    MINIMIZED(3),
    FULLSCREEN(4);

    companion object {
        /** The state with this rawValue, or null for a value no state has. */
        fun toAdVideoState(rawValue: Int): AdVideoState? = values().firstOrNull { it.rawValue == rawValue }
    }
}
