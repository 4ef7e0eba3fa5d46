package io

import android.annotation.SuppressLint
import android.os.Build
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

/**
 * Copy bytes from a readable byte channel to an output file channel. Both channels
 * are closed when the copy finishes.
 */
@SuppressLint("LambdaLast")
@Throws(IOException::class)
fun copy(input: ReadableByteChannel, output: FileChannel) {
    try {
        // On API 23 and below the copy loops over streams with a 4096-byte buffer; later versions
        // use a single transferFrom from position 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val inputStream = Channels.newInputStream(input)
            val outputStream = Channels.newOutputStream(output)
            val buffer = ByteArray(4096)
            var n = 0
            // Stops at end of stream, when read returns -1.
            while (0 < inputStream.read(buffer).also { n = it }) {
                outputStream.write(buffer, 0, n)
            }
        } else {
            output.transferFrom(input, 0, Long.MAX_VALUE)
        }
        // Flushes written content to storage, without metadata, before both channels are closed.
        output.force(false)
    } finally {
        input.close()
        output.close()
    }
}
