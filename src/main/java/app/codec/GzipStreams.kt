/*
 * Wraps streams in gzip decoding or encoding layers, returning null rather than throwing when
 * construction raises an IOException.
 */
package app.codec

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GzipStreams {
    fun getGzipInputStream(inputStream: InputStream?) : InputStream? {
        try {
            // The constructor reads the gzip header at once, so empty or non-gzip input lands in
            // the catch and yields null.
            return GZIPInputStream(inputStream)
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun getGzipOutputStream(outputStream: OutputStream?) : OutputStream? {
        try {
            return GZIPOutputStream(outputStream)
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
