/*
 * Streams a content URI to ExoPlayer through the ContentResolver: open() seeks to the spec's
 * position and fixes a byte limit, read() caps each read by that limit and lowers it, and close()
 * drops the stream.
 */
package com.renvolia.framework.player.exo.common

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.EOFException
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

class ContentDataSource(
    private val context: Context,
    private val dataSpec: DataSpec
) : DataSource {
    private var stream: InputStream? = null
    /**
     * Byte limit still to read; -1 means unbounded, and 0 makes read() return end of input.
     */
    private var bytesRemaining = 0L
    private var opened = false

    override fun addTransferListener(transferListener: TransferListener) {}

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        return try {
            stream = openStream(context, dataSpec.uri)
            val skipped = stream!!.skip(dataSpec.position)
            // A short skip means the content ends before the requested position.
            if (skipped < dataSpec.position) {
                throw EOFException()
            }

            // A length of -1 means the length is unknown
            if (dataSpec.length != -1L) {
                bytesRemaining = dataSpec.length
            } else {
                bytesRemaining = stream!!.available().toLong()
                // Without a spec length, available() sets the limit; a value of Int.MAX_VALUE is
                // taken as unknown and becomes -1.
                if (bytesRemaining == Int.MAX_VALUE.toLong()) {
                    bytesRemaining = -1L
                }
            }

            opened = true

            return bytesRemaining
        } catch (e: IOException) {
            throw IOException(e)
        }
    }

    /**
     * Reports the constructor's DataSpec URI, not the one given to open().
     */
    override fun getUri(): Uri? = dataSpec.uri

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        var read = 0
        if (readLength == 0) {
            return read
        } else if (bytesRemaining == 0L) {
            // -1 signals the end of input
            return -1
        }

        try {
            var bytesRead = readLength
            if (bytesRemaining != -1L) {
                // For example, 100 bytes remaining and a readLength of 4096 asks for at most 100
                // bytes; an unbounded source asks for all 4096.
                bytesRead = min(bytesRemaining, bytesRead.toLong()).toInt()
            }

            read = stream?.read(buffer, offset, bytesRead) ?: 0
        } catch (e: IOException) {
            throw IOException(e)
        }

        if (read == -1) {
            // End of stream is normal only when the length is unknown; with bytes still expected,
            // it means the content was shorter than declared.
            if (bytesRemaining == -1L) {
                return -1
            }
            throw IOException(EOFException())
        }

        if (bytesRemaining != -1L) {
            bytesRemaining -= read.toLong()
        }

        return read
    }

    override fun getResponseHeaders(): Map<String, List<String>> = emptyMap()

    @Throws(IOException::class)
    override fun close() {
        try {
            stream?.close()
        } catch (e: IOException) {
            throw IOException(e)
        } finally {
            // Cleared in finally so the stream is dropped even when close() throws.
            stream = null
            if (opened) {
                opened = false
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun openStream(
        context: Context,
        mediaUri: Uri
    ): InputStream? {
        // Opens the URI read-only; closing the AutoCloseInputStream also closes the descriptor.
        // The stream field is set here as well as returned.
        context.contentResolver.openFileDescriptor(mediaUri, "r")
            ?.let {
                try {
                    stream = ParcelFileDescriptor.AutoCloseInputStream(it)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }

        return stream
    }
}
