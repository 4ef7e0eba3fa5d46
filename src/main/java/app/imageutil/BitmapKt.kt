package app.imageutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.annotation.DrawableRes

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Attempt to retrieve a bitmap from a drawable resource by it's [Int] resource ID
 *
 * @return The [Bitmap] of the drawable, or null in case of failing to retrieve it
 */
fun @receiver:DrawableRes Int.getBitmapFromRes(context: Context): Bitmap? {
    return bitmapFromRes(this, context)
}

/**
 * Attempt to create a [File] for a [Bitmap]
 *
 * @return The [File] for the [Bitmap], or null in case of failing to create the [File]
 */
fun Bitmap.getFile(context: Context): File? {
    return getFileForBitmap(this, context)
}

/**
 * Scale a [Bitmap] image to the given width, centred vertically in the given height
 *
 * @param width : int | The desired new image width
 * @param height : int | The desired new image height
 *
 * @return The new scaled image as a bitmap or null
 */
fun Bitmap.scale(width: Int, height: Int): Bitmap? {
    return scaleImage(this, width, height)
}

fun bitmapFromRes(resId: Int, context: Context): Bitmap? {
    var b: Bitmap?
    val options = BitmapFactory.Options()
    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so transparent areas of the
    // resource are lost.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    options.inSampleSize = 1
    try {
        // Decode failures are caught below, so callers only ever see null instead of an exception.
        b = BitmapFactory.decodeResource(context.resources, resId, options)
    } catch (e: Exception) {
        e.printStackTrace()
        b = null
    }

    return b
}

// Writes the bitmap to a timestamped PNG file in the app's files directory
fun getFileForBitmap(bitmap: Bitmap, context: Context): File? {
    var file: File? = null
    try {
        // The millisecond timestamp keeps names distinct between calls, though two calls in the
        // same millisecond share one file.
        file = File(context.filesDir, "temp_image_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        // If compress or close throws an IOException, the File is still returned even though its
        // contents may be incomplete.
        val stream = FileOutputStream(file)
        // PNG is lossless, so the quality value 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        stream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return file
}

/**
 * A null image reaches the !! below, which throws inside the try, so the method returns null.
 */
fun scaleImage(originalImage: Bitmap?, width: Int, height: Int): Bitmap? {
    return try {
        val background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val originalWidth = originalImage!!.width.toFloat()
        val originalHeight = originalImage.height.toFloat()
        val canvas = Canvas(background)
        // The width sets the scale and the aspect ratio is kept, e.g. a 200x100 image into 100x100
        // gives scale 0.5, height 50 and yTranslation 25.
        val scale = width / originalWidth
        val scaledHeight = originalHeight * scale
        val xTranslation = 0.0f
        val yTranslation = (height - scaledHeight) / 2.0f
        val transformation = Matrix()
        transformation.postTranslate(xTranslation, yTranslation)
        // preScale is applied before the translation, so the offset is in output pixels and is not
        // scaled.
        transformation.preScale(scale, scale)
        val paint = Paint()
        paint.isFilterBitmap = true
        canvas.drawBitmap(originalImage, transformation, paint)
        background
    } catch (e: Exception) {
        null
    }
}
