/*
 * Holds the byte suffix that MessageDeflater looks for after each flush.
 */
package app.websocket.compression

import okio.ByteString
import okio.ByteString.Companion.decodeHex

internal object CompressionConstants {
    val TAIL_BYTES: ByteString = "000000ffff".decodeHex()
}
