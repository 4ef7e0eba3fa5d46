/*
 * Holds the stream-extras key that names an HLS segment format, and the cast SDK's AAC value used
 * when the key is absent.
 */
package cast

import com.google.android.gms.cast.HlsSegmentFormat

/**
 * Keys and values the cast route reads from a stream: a stream's extras may name the segment
 * format of its HLS media under [EXTRA_CC_HLS_SEGMENT_FORMAT]; AAC is assumed otherwise.
 */
object CastConstants {
    const val EXTRA_CC_HLS_SEGMENT_FORMAT = "cc_hls_segment_format"
    const val AAC: String = HlsSegmentFormat.AAC
}
