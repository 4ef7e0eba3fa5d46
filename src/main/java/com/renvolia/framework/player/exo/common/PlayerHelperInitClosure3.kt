package com.renvolia.framework.player.exo.common

import com.google.android.exoplayer2.C

/**
 * Only the DASH, HLS and other content types have labels; every other value, including negative
 * ones, yields "UNKNOWN".
 */
internal object PlayerHelperInitClosure3 : Function1<Int, CharSequence> {
    // Maps a stream content type value to a readable label
    override fun invoke(type: Int): CharSequence {
        return when (type) {
            C.CONTENT_TYPE_DASH -> "DASH"
            C.CONTENT_TYPE_HLS -> "HLS"
            C.CONTENT_TYPE_OTHER -> "AAC+, MP3"
            else -> "UNKNOWN"
        }
    }
}
