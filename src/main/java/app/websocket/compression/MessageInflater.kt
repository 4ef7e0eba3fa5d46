/*
 * Decompresses a message in place: its bytes, plus four appended ones, are queued and inflated
 * back into the caller's buffer; state persists unless noContextTakeover is set.
 */
package app.websocket.compression

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

class MessageInflater(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val buffer = Buffer()
    private val inflater =
        Inflater(

            true,
        )
    private val inflaterSource = InflaterSource(buffer, inflater)

    override fun close() {
        inflaterSource.close()
    }

    fun inflate(buffer: Buffer) {
        require(this.buffer.size == 0L)
        if (noContextTakeover) inflater.reset()
        this.buffer.writeAll(buffer)
        this.buffer.writeInt(0x0000ffff)
        // E.g. 100 bytes read earlier plus 14 queued gives 114; the loop runs until all of them
        // are consumed.
        val totalIn = (inflater.bytesRead + this.buffer.size)
        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalIn)
    }
}
