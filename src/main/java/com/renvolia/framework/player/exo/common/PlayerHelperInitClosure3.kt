package com.renvolia.framework.player.exo.common

/**
 * Only 0, 2 and 4 have labels; every other value, including negative ones, yields "UNKNOWN".
 */
internal object PlayerHelperInitClosure3 : Function1<Int, CharSequence> {
    // Maps a stream content type value to a readable label
    override fun invoke(type: Int): CharSequence {
        return when (type) {
            0 -> "DASH"
            2 -> "HLS"
            4 -> "AAC+, MP3"
            else -> "UNKNOWN"
        }
    }
}
