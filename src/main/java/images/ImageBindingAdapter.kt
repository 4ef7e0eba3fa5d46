/*
 * Turns data-binding attributes on an ImageView into one Glide image request. setImageUrl copies
 * each attribute that was bound onto a GlideImageRequest, adds a blur transformation when the
 * radius is positive, and loads the request into the view. BlurTransformation reads the decoded
 * bitmap's pixels and runs a separable box blur three times in each direction, using two int
 * arrays in turn. It writes the result into a bitmap taken from Glide's pool. Its radius is part
 * of its disk cache key, its equality and its hash, so blurred results of different radii stay
 * apart.
 */
package images

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.imageloader.GlideImageRequest
import app.imageloader.GlideTransformHolder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Binds an image url (with its error url and error resource) to an [ImageView] through the Glide
 * image request. The bindings pass every attribute, unset ones as null.
 */
object ImageBindingAdapter {

    /**
     * Loads [imageUrl] into [view]; when it is missing or fails, [errorImageUrl] is tried and then
     * [errorImageRes] is shown.
     * A [blurRadius] above zero blurs the image after scaling it to [blurImageWidth] by
     * [blurImageHeight] (the bindings pass -1 for both when the blur is off).
     * [imageColor] tints the image, [imageAlpha] fades it, [circleCrop] and [roundedCorners] shape it.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "errorImageUrl", "errorImageRes", "blurRadius", "blurImageWidth",
        "blurImageHeight", "imageColor", "imageAlpha", "circleCrop", "roundedCorners"], requireAll = false)
    fun setImageUrl(view: ImageView,
                    imageUrl: String?,
                    errorImageUrl: String?,
                    errorImageRes: Int?,
                    blurRadius: Int?,
                    blurImageWidth: Float?,
                    blurImageHeight: Float?,
                    imageColor: Int?,
                    imageAlpha: Float?,
                    circleCrop: Boolean?,
                    roundedCorners: Int?) {
        // Both urls are passed through even when null. The attributes below are applied only when
        // the binding supplied them, so unset ones keep the request's own defaults.
        val request = GlideImageRequest().setImageUrl(imageUrl).setErrorImageUrl(errorImageUrl)
        if (errorImageRes != null) request.setErrorImageRes(errorImageRes)
        if (imageColor != null) request.setImageColor(imageColor)
        if (imageAlpha != null) request.setImageAlpha(imageAlpha)
        if (circleCrop != null) request.setCircleCrop(circleCrop)
        if (roundedCorners != null) request.setRoundedCorners(roundedCorners)
        // A null, zero or negative radius leaves the request unblurred, and any bound blur sizes
        // are then ignored.
        if (blurRadius != null && blurRadius > 0) {
            // The blurred copy is decoded at the small size, so the blur stays cheap.
            if (blurImageWidth != null && blurImageWidth > 0) request.setMaxWidth(blurImageWidth.toInt())
            // Fractions are truncated, so 120.7 becomes 120. A zero or negative size leaves that
            // side at the request's default.
            if (blurImageHeight != null && blurImageHeight > 0) request.setMaxHeight(blurImageHeight.toInt())
            // Each blurred binding gets a fresh BlurTransformation. Two of them with the same
            // radius still compare equal, so cached results can be shared.
            request.setTransform(GlideTransformHolder().apply { transform = BlurTransformation(blurRadius) })
        }
        request.load(view)
    }

    /**
     * Box blur of the given radius, run three times across and down (close to a gaussian blur).
     */
    class BlurTransformation(private val radius: Int) : BitmapTransformation() {

        /**
         * Blurs the whole decoded bitmap at its own size. outWidth and outHeight are not read, so
         * the result has the input's width and height.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val width = toTransform.width
            val height = toTransform.height
            // Packed ARGB ints, row by row, so pixel (x, y) sits at y * width + x.
            val pixels = IntArray(width * height)
            toTransform.getPixels(pixels, 0, width, 0, 0, width, height)
            val buffer = IntArray(pixels.size)
            // Each pass blurs rows from pixels into buffer, with step 1 along a row and width
            // between rows. It then blurs columns from buffer back into pixels, with step width
            // along a column and 1 between columns. After the loop the result is therefore back in
            // pixels.
            repeat(3) {
                boxBlur(pixels, buffer, width, height, 1, width)
                boxBlur(buffer, pixels, height, width, width, 1)
            }
            // The output bitmap is ARGB_8888, matching the packed ints written into it.
            val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
            result.setPixels(pixels, 0, width, 0, 0, width, height)
            return result
        }

        /**
         * Averages each pixel of every line with its [radius] neighbours on both sides (edges
         * repeat); [step] moves along a line, [lineStep] from one line to the next.
         */
        private fun boxBlur(src: IntArray, dst: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
            // Number of samples averaged per output pixel; for example, radius 2 gives a window of
            // 5.
            val window = radius * 2 + 1
            for (line in 0 until lines) {
                val start = line * lineStep
                // Running channel sums over the current window, seeded below with the window
                // centred on index 0.
                var a = 0; var r = 0; var g = 0; var b = 0
                // Indices before the line's start are clamped to 0, so the first pixel counts
                // radius + 1 times. For example, with radius 2 the first window holds pixel 0
                // three times plus pixels 1 and 2.
                for (i in -radius..radius) {
                    val p = src[start + i.coerceIn(0, length - 1) * step]
                    // ushr keeps alpha unsigned; shr would sign-extend any pixel whose alpha is
                    // above 127.
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                }
                for (i in 0 until length) {
                    // Each average is truncated by integer division. A sum never exceeds window *
                    // 255, so every quotient fits its 8-bit slot.
                    dst[start + i * step] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                    // Slides the window one place: the pixel at i - radius leaves and the one at i
                    // + radius + 1 enters, both clamped to the line. Each output pixel therefore
                    // costs the same work whatever the radius.
                    val out = src[start + (i - radius).coerceIn(0, length - 1) * step]
                    val next = src[start + (i + radius + 1).coerceIn(0, length - 1) * step]
                    a += (next ushr 24) - (out ushr 24)
                    r += ((next shr 16) and 0xff) - ((out shr 16) and 0xff)
                    g += ((next shr 8) and 0xff) - ((out shr 8) and 0xff)
                    b += (next and 0xff) - (out and 0xff)
                }
            }
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Putting the radius in the key keeps blurs of different radii apart in the disk
            // cache.
            messageDigest.update("images.ImageBindingAdapter.BlurTransformation$radius".toByteArray())
        }

        /**
         * Matches hashCode and the disk key, so Glide treats two blurs with the same radius as the
         * same transformation.
         */
        override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

        override fun hashCode() = radius
    }
}
