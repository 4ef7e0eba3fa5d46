/*
 * Compresses a message in place. The caller's buffer is deflated into an internal buffer, its tail
 * is trimmed or padded, and the result is moved back into the caller's buffer. Compression state
 * carries across calls unless noContextTakeover is set.
 */
package app.websocket.compression

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

class MessageDeflater(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val buffer = Buffer()
    private val deflater =
        Deflater(

            Deflater.DEFAULT_COMPRESSION,
            true,
        )
    private val deflaterSink = DeflaterSink(buffer, deflater)

    override fun close() {
        deflaterSink.close()
    }

    fun deflate(buffer: Buffer) {
        // Each successful call ends by emptying this buffer, so a leftover size means an earlier
        // call failed partway.
        require(this.buffer.size == 0L)
        if (noContextTakeover) {
            deflater.reset()
        }
        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        if (this.buffer.endsWith(CompressionConstants.TAIL_BYTES)) {
            // Strip the trailing 00 00 ff ff, keeping the leading empty byte
            val newSize = this.buffer.size - 4
            this.buffer.readAndWriteUnsafe().use { cursor -> cursor.resizeBuffer(newSize) }
        } else {
            this.buffer.writeByte(0)
        }

        buffer.write(this.buffer, this.buffer.size)
    }

    private fun Buffer.endsWith(suffix: ByteString): Boolean = rangeEquals(size - suffix.size, suffix)
}
