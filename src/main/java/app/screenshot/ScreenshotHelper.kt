/*
 * Renders a view hierarchy into a bitmap and saves bitmaps as JPEG files in the app cache
 * directory, returning a FileProvider content URI. A capture from takeScreenshotOfRootView can be
 * passed straight to storeScreenshot.
 */
package app.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import logging.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

@Suppress("unused")
object ScreenshotHelper {

    private fun drawViewToBitmap(v: View): Bitmap {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draw background
        val bgDrawable = v.background
        // A new ARGB_8888 bitmap starts transparent, so a view with no background gets a white
        // fill behind it.
        bgDrawable?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
        // Draw view to canvas
        v.draw(canvas)
        return bitmap
    }

    /**
     * Close failures are only logged, so a stream that was already flushed is not reported as a
     * failure.
     */
    private fun closeStream(fos: FileOutputStream?) {
        if (fos != null) {
            try {
                fos.close()
            } catch (e: Exception) {
                Logger.w(this, e, "Could not close output stream for screenshot")
            }
        }
    }

    /**
     * Store a bitmap as a JPEG screenshot in the cache directory and return a content URI for it
     */
    fun storeScreenshot(context: Context, bitmap: Bitmap, filename: String): Uri? {
        // Same location as the File(cacheDir, filename) used for the URI below, so the written
        // file and the shared one match.
        val filePath = "${context.cacheDir}${File.separator}$filename"
        val imageFile = File(filePath)

        var fOut: FileOutputStream? = null
        var uri: Uri? = null

        try {
            fOut = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
            fOut.flush()

        } catch (e: FileNotFoundException) {
            Logger.e(this, e, "There was a problem storing the screenshot")
        } catch (e: IOException) {
            Logger.e(this, e, "There was a problem storing the screenshot")
        } finally {
            closeStream(fOut)
        }

        // Runs whether or not the write succeeded; null is returned only when the provider rejects
        // the path with IllegalArgumentException.
        try {
            uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.debug.InitProvider",
                File(context.cacheDir, filename)
            )
        } catch (iae: IllegalArgumentException) {
            // The file is not covered by the provider; no URI is returned
        }
        return uri
    }


    /**
     * Creates a bitmap from the root view
     */
    fun takeScreenshotOfRootView(v: View) = drawViewToBitmap(v.rootView)
}
