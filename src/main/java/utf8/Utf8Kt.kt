/*
 * Guesses whether a buffer holds text. It decodes at most 16 code points from a copy of the first
 * 64 bytes and rejects control characters other than whitespace.
 */
package utf8

import okio.Buffer
import java.io.EOFException

fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)

        for (i in 0..15) {
            if (prefix.exhausted()) break

            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
