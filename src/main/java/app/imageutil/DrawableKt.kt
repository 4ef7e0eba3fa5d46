/*
 * Extension functions on Drawable hand off to top-level helpers that fade, tint, wrap in a ripple
 * or rasterize a drawable. Tinting calls mutate() and then sets a SRC_ATOP PorterDuff color
 * filter. The state-list variant builds a StateListDrawable from copies of one resource, tints
 * each copy for its state, and tints the last copy with the default color. Both ripple builders
 * use a single-entry ColorStateList and set alpha to three times the opacity.
 */
package app.imageutil

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Color.TRANSPARENT
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.SparseArray
import androidx.annotation.ColorInt

import com.renvolia.framework.utils.extensions.toColor

fun Drawable.applyAlpha(alpha: Float) = applyAlphaToDrawable(this, alpha)

fun Drawable.color(color: Int): Drawable? = colorDrawable(color, this)

fun Drawable.color(color: Int, states: SparseArray<Int>): Drawable = colorDrawable(
    color,
    states,
    this
)

fun Drawable.rippleDrawable(
    normalColor: Int,
    pressedColor: Int,
    pressedStateOpacity: Float
): Drawable = getRippleDrawable(this, normalColor, pressedColor, pressedStateOpacity)

fun Drawable.toBitmap(): Bitmap? = getBitmapFromDrawable(this)

fun applyAlphaToDrawable(drawable: Drawable, alpha: Float) {
    // Maps 0..1 onto 0..255 by truncation, so 0.5 gives 127. Any negative value gives 255, which
    // is fully opaque.
    drawable.alpha =
        if (alpha >= 0) (alpha * 255).toInt() else 255
}

fun colorDrawable(color: Int, drawable: Drawable?): Drawable? {
    // mutate() stops the filter from reaching other drawables that share this one's constant
    // state. A null drawable is returned as null.
    drawable?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    return drawable
}

fun colorDrawable(
    defaultColor: Int,
    imageColorStates: SparseArray<Int>,
    resource: Drawable
): Drawable {
    // Create a new state list drawable
    val drawable = StateListDrawable()

    // Add a copy of the resource for each state
    val imageColorStatesList = IntArray(imageColorStates.size()) { imageColorStates.keyAt(it) }
    // Each key becomes its own one-state spec and gets a fresh mutated copy. If constantState is
    // null, that state is given a null drawable.
    imageColorStatesList.forEach {
        val stateStack = intArrayOf(it)
        drawable.addState(stateStack, resource.constantState?.newDrawable()?.mutate())
    }

    // Add a copy of the resource as the default (or fallback) state
    drawable.addState(intArrayOf(), resource.constantState?.newDrawable()?.mutate())

    // Apply colors to states passed into the method
    val containerState = drawable.constantState as DrawableContainer.DrawableContainerState
    // Children keep the order they were added in, so child i matches key i and the fallback copy
    // is last.
    val states = containerState.children
    val childCount = containerState.childCount
    if (childCount == 0) return drawable

    for (i in 0 until childCount) {
        // The resource's copies must be BitmapDrawables, or this cast throws ClassCastException.
        val bitmapState = states[i] as BitmapDrawable
        if (i < imageColorStates.size()) {
            // For example, with keys [pressed, selected], children 0 and 1 take their mapped
            // colors. Child 2, the fallback, is tinted with defaultColor below.
            val stateColor = imageColorStates.get(imageColorStates.keyAt(i))!!
            colorDrawable(stateColor, bitmapState)
        }
    }

    // Apply default color to last state BitmapDrawable (or fallback)
    val defaultState = states[childCount - 1] as BitmapDrawable
    // If imageColorStates is empty, the fallback is the only child and takes defaultColor.
    colorDrawable(defaultColor, defaultState)

    return drawable
}

fun getBitmapFromDrawable(drawable: Drawable): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else {
            bitmap = if (drawable is ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so it is drawn onto a fixed 2x2 bitmap.
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
            } else {
                // A zero or negative intrinsic size makes createBitmap throw. The catch below
                // handles that, and the function returns null.
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }

            val canvas = Canvas(bitmap)
            // Setting the bounds to the whole canvas makes draw() fill the entire bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }

        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}

/**
 * Create a ColorDrawable with the given color
 */
fun getColorDrawableFromColor(@ColorInt color: Int): ColorDrawable {
    return ColorDrawable(color)
}

/**
 * Create a RippleDrawable with a ColorDrawable as its base using the given color
 */
fun getColorRippleDrawable(
    normalColor: Int,
    pressedColor: Int,
    pressedStateOpacity: Float
): Drawable {
    return RippleDrawable(
        getPressedColorSelector(normalColor, pressedColor),
        getColorDrawableFromColor(normalColor),
        if (normalColor == TRANSPARENT) ColorDrawable(Color.WHITE) else null
    ).apply {
        // For example, an opacity of 0.2 gives 0.6 × 255 = 153.
        alpha = ((pressedStateOpacity * 3) * 255).toInt()
    }
}

fun getPressedColorSelector(normalColor: Int, pressedColor: Int): ColorStateList {
    // The single empty state set matches every state, so the ripple always uses pressedColor.
    return ColorStateList(
        arrayOf(
            intArrayOf()
        ),
        intArrayOf(
            pressedColor
        )
    )
}

fun getRippleDrawable(
    normalDrawable: Drawable,
    normalColor: Int,
    pressedColor: Int,
    pressedStateOpacity: Float
): Drawable {
    return RippleDrawable(
        getPressedColorSelector(normalColor, pressedColor),
        normalDrawable,
        if (normalColor == TRANSPARENT) ColorDrawable(Color.WHITE) else null
    ).apply {
        alpha = ((pressedStateOpacity * 3) * 255).toInt()
    }
}

fun getColorDrawableFromColor(color: String): ColorDrawable {
    return getColorDrawableFromColor(color.toColor())
}
