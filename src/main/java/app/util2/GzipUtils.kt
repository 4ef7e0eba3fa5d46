/*
 * Converts between raw bytes and gzip data. unGzip inflates bytes into UTF-8 text, and gzipData
 * compresses bytes into an in-memory stream.
 */
package app.util2

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

fun ByteArray.unGzip(): String? {

    // An empty array gives null before any stream is opened. Input that is not valid gzip, or that
    // fails while being read, also gives null.
    if (isEmpty()) return null

    return try {
        ByteArrayInputStream(this).use { input ->
            GZIPInputStream(input, size).use { gzip ->
                BufferedReader(InputStreamReader(gzip, Charsets.UTF_8)).use { reader ->
                    val content = reader.readText()
                    content
                }
            }
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Gzips the bytes into a new stream; a null array gives an empty gzip stream.
 */
fun ByteArray?.gzipData(): ByteArrayOutputStream {
    val output = ByteArrayOutputStream()
    // Leaving use closes the gzip stream, which writes its trailer into output before output is
    // returned.
    GZIPOutputStream(output).use { gzip ->
        if (this != null) gzip.write(this)
    }
    return output
}
