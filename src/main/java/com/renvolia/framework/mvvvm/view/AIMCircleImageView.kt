/*
 * Image view that draws its drawable as a circle instead of letting ImageView draw it. Each new
 * drawable is turned into a bitmap wrapped in a clamped BitmapShader; onDraw scales and centres
 * that shader so the image covers the view, then paints a filled circle with it between an
 * optional background disc and an optional border ring. The colour and width setters update their
 * paints and invalidate, and the radii are recomputed from the current size on every draw, so no
 * size callback is needed.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.imageutil.toBitmap
import kotlin.math.max
import kotlin.math.min

/**
 * Image view that shows its image cropped to a circle, on an optional background circle and
 * inside an optional border ring. Transparent background and border colours draw nothing.
 */
open class AIMCircleImageView : AppCompatImageView {

    /** The current image as a bitmap; null until an image is set */
    protected var image: Bitmap? = null

    /**
     * Carries the bitmap shader; any circle drawn with this paint shows the image.
     */
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw rather than allocated per frame.
     */
    private val shaderMatrix = Matrix()

    /** False while the super constructor runs, before the fields above are set */
    private var initialized = false

    protected val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** The ring a subclass draws behind a progress arc */
    protected val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
    }

    /** Kept apart from View.setBackgroundColor, which paints the whole view */
    var backgroundColor: Int = Color.TRANSPARENT
        /**
         * Without a distinct JVM name, the Kotlin setter would have the same signature as
         * View.setBackgroundColor(int) and clash with it.
         */
        @JvmName("setCircleBackgroundColor")
        set(value) {
            field = value
            backgroundPaint.color = value
            invalidate()
        }

    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            borderPaint.color = value
            invalidate()
        }

    var borderWidth: Float = 0f
        set(value) {
            field = value
            borderPaint.strokeWidth = value
            // The track ring of a subclass shares the border width.
            trackPaint.strokeWidth = value
            invalidate()
        }

    /** Radius of the background circle: half the smaller side */
    protected val backgroundRadius: Float
        get() = min(width, height) / 2f

    /** Radius of the border ring, kept inside the view by half the border width */
    protected val borderRadius: Float
        get() = max(0f, backgroundRadius - borderWidth / 2f)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Defaults the border to 2dp, e.g. 6 pixels at density 3.0; this runs before initialized
        // becomes true.
        borderWidth = 2f * resources.displayMetrics.density
        initialized = true
        // Converts any drawable ImageView already took from XML, which updateImage skipped while
        // initialized was false.
        updateImage(drawable)
    }

    /**
     * Both image setters are overridden so the circle follows the new image; super runs first so
     * the view's drawable is current.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImage(drawable)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // Reads the drawable ImageView resolved from the resource id, which exists only after
        // super has run.
        updateImage(drawable)
    }

    private fun updateImage(drawable: Drawable?) {
        // ImageView's constructor can call setImageDrawable for an XML src before this class's
        // fields are set; this guard skips that call and init converts the image afterwards.
        if (!initialized) return
        // A null drawable clears both the bitmap and the shader, and onDraw then draws nothing.
        image = drawable?.toBitmap()
        imagePaint.shader = image?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Without an image, not even the background disc or the border is drawn.
        val bitmap = image ?: return
        if (width == 0 || height == 0) return

        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(width / 2f, height / 2f, backgroundRadius, backgroundPaint)
        }

        // The image is scaled to cover the circle and centred on it.
        val scale = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        // For a 200x100 view and a 400x400 bitmap the scale is max(0.5, 0.25) = 0.5, giving
        // 200x200, which is then shifted by (0, -50) to centre it vertically.
        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        imagePaint.shader?.setLocalMatrix(shaderMatrix)
        // The image uses borderRadius, so the border stroke centred on that radius lies over the
        // image's edge.
        canvas.drawCircle(width / 2f, height / 2f, borderRadius, imagePaint)

        if (borderColor != Color.TRANSPARENT) {
            canvas.drawCircle(width / 2f, height / 2f, borderRadius, borderPaint)
        }
    }
}
