/*
 * Draws a circular image that fills from the bottom up as progress rises from 0 to 100.
 * setInitialImage sets the view's own bitmap, while setFinalImage bakes a second image into a
 * rotated bitmap shader on imagePaint. onDraw turns progress into a fill height and the angle
 * where that level meets the circle, then draws the unfilled track arc, the filled progress arc
 * and the bottom slice of the final image between the inherited background and border circles.
 * Both image setters size their bitmaps to the view, so they need it laid out.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.imageutil.toBitmap
import kotlin.math.PI
import kotlin.math.acos

/**
 * A quick 'n easy custom ImageView with capabilities to support:
 *   - progress bar rendering
 */
class AIMProgressCircleImageView : AIMCircleImageView {

    /**
     * Percent filled, read in onDraw as progress / 100; every change triggers a redraw.
     */
    var progress: Float = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Reused on every frame so onDraw allocates no new rectangles.
     */
    private val clipBounds = Rect()
    private val progressBounds = RectF()
    private val progressPaint: Paint = Paint()
    private val imagePaint: Paint = Paint()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Rotate the bitmap (for orientation)
     */
    private fun rotateBitmap(bitmap: Bitmap): Bitmap {
        // A half turn; onDraw turns the canvas by the same half turn before painting with this
        // shader, so the image shows upright.
        val matrix = Matrix()
        matrix.postRotate(180f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Apply background colour &| center the bitmap
     */
    private fun composeBitmap(bitmap: Bitmap, backgroundColor: Int, addBackground: Boolean): Bitmap {

        // Centres the source in a view-sized bitmap: in a 200x200 view a 100x50 bitmap is drawn at
        // (50, 75), and a bitmap larger than the view is cropped on all sides.
        var ret = bitmap
        val bitmapHeight = bitmap.height
        val bitmapWidth = bitmap.width
        val viewHeight: Int = height
        val viewWidth: Int = width
        val x: Int
        val y: Int
        // Bitmap.createBitmap throws for a zero width or height, so this must run after layout.
        val scaledBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val backgroundFillBitmap: Bitmap

        // A recycled source yields an empty, transparent view-sized bitmap.
        if (bitmap.isRecycled) return scaledBitmap

        x = viewWidth / 2
        y = viewHeight / 2

        backgroundFillBitmap = Bitmap.createBitmap(viewWidth, viewHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
        Canvas(backgroundFillBitmap).apply {
            drawColor(Color.TRANSPARENT)
            drawBitmap(bitmap, (x - bitmapWidth / 2).toFloat(), (y - bitmapHeight / 2).toFloat(), null)
        }

        if (addBackground) {
            Canvas(scaledBitmap).apply {
                drawColor(backgroundColor)
            }

            // Layers the solid colour beneath the centred image, so the image's transparent pixels
            // show that colour.
            ret = Bitmap.createBitmap(backgroundFillBitmap.width, backgroundFillBitmap.height, backgroundFillBitmap.config ?: Bitmap.Config.ARGB_8888)
            Canvas(ret).also {
                it.drawBitmap(scaledBitmap, Matrix(), null)
                it.drawBitmap(backgroundFillBitmap, 0f, 0f, null)
            }
        } else {
            ret = backgroundFillBitmap
        }

        return ret

    }

    override fun onDraw(canvas: Canvas) {
        // Without an image nothing is drawn, not even the background or border.
        if (image == null) return

        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(width / 2f, height / 2f, backgroundRadius, backgroundPaint)
        }

        canvas.getClipBounds(clipBounds)
        progressBounds.set(clipBounds)

        //draw the ring min-max
        canvas.save()
        val em = progress / 100f
        val hPos = height * (if (em == 1.0f) 1.0f else em)
        val radius = width / 2f
        // ang is the half-angle, measured from the bottom of the circle, where the fill line at
        // height hPos cuts it, since cos(ang) = (radius - hPos) / radius. In a 200x200 view,
        // progress 0 gives 0, 50 gives 90 and 100 gives 180.
        val ang = ((acos(((radius - hPos) / radius).toDouble()) * 180) / PI).toFloat()
        // Angles run clockwise from three o'clock, so 90 is the bottom; the track starts ang past
        // the bottom and sweeps the rest, e.g. at progress 50 from 180 through 360, the upper
        // half.
        canvas.drawArc(progressBounds, 90 + ang, 360 - ang * 2, false, trackPaint)

        canvas.restore()

        //draw the progress
        canvas.save()
        canvas.rotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
        // After the half turn a start of 270 - ang lands at 90 - ang on screen, so this arc covers
        // the bottom 2 * ang degrees the track leaves out.
        canvas.drawArc(progressBounds, 270f - ang, ang * 2, false, progressPaint)
        canvas.restore()

        //draw the image
        canvas.save()
        canvas.rotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
        // In the rotated frame the strip 0..hPos from the top is the bottom hPos pixels on screen.
        canvas.drawRect(0f, 0f, width.toFloat(), hPos, imagePaint)
        canvas.restore()

        if (borderColor != Color.TRANSPARENT) {
            canvas.drawCircle(width / 2f, height / 2f, borderRadius, borderPaint)
        }

    }

    fun setFinalImage(finalImage: Drawable, finalImageBackgroundColor: Int? = null) {
        /*
            The image is stored rotated by 180 degrees; onDraw rotates the canvas back before drawing it.
        */
        finalImage.toBitmap()?.also { bitmap ->
            val ret = composeBitmap(bitmap, finalImageBackgroundColor ?: Color.WHITE, finalImageBackgroundColor != null)
            // With no background colour given the image keeps its transparency; with one, it sits
            // on that colour.
            imagePaint
                .apply {
                    isAntiAlias = true
                    shader = BitmapShader(
                        rotateBitmap(ret),
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    )
                }
                .also {
                    invalidate()
                }
        }
    }

    fun setInitialImage(initialImage: Drawable, initialImageBackgroundColor: Int? = null) {
        initialImage.toBitmap()?.also { bitmap ->
            this.setImageBitmap(
                composeBitmap(bitmap, initialImageBackgroundColor ?: Color.WHITE, initialImageBackgroundColor != null)
            )
        }
    }

    /**
     * Colours only the filled arc; the track uses the inherited track paint.
     */
    fun setProgressFillColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

}
