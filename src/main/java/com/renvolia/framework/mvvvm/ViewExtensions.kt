/*
 * Extension functions and data-binding adapters that set a view's tag, background fill, border,
 * vertical gradient, ripple, text color and layout size, plus an activity's full-screen mode.
 * String color overloads convert with toColor and then delegate to their @ColorInt counterparts.
 * Every setter with nullable color arguments returns without change when one is null.
 */
package com.renvolia.framework.mvvvm

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import com.renvolia.framework.utils.extensions.toColor
import app.imageutil.color
import app.imageutil.rippleDrawable
import kotlin.math.roundToInt

/**
 * Stores the value under the aim_tag key, so it sits beside the plain getTag() value and never
 * replaces it; a null tag clears that key.
 */
fun View.setAIMTag(tag: String?) = setTag(R.id.aim_tag, tag)

fun View.setBackgroundColor(color: String?) {
    color?.let { setBackgroundColor(color.toColor()) }
}

fun View.setBackgroundColorWithBorder(
    backgroundColor: String?,
    borderColor: String?,
    borderWidth: Int?
) {
    if (backgroundColor != null && borderColor != null && borderWidth != null)
        setBackgroundColorWithBorder(
            backgroundColor.toColor(),
            borderColor.toColor(),
            borderWidth,
        )
}

fun View.setBackgroundColorWithBorder(
    @ColorInt backgroundColor: Int?,
    @ColorInt borderColor: Int?,
    borderWidth: Int?
) {
    if (backgroundColor != null && borderColor != null && borderWidth != null) {
        // A fresh GradientDrawable replaces the background, so any earlier drawable is dropped;
        // the stroke width is in pixels, for example 2 gives a 2 px border.
        val sd = GradientDrawable()
        sd.setColor(backgroundColor)
        sd.setStroke(borderWidth, borderColor)
        setBackground(sd)
    }
}

@BindingAdapter("setBackgroundDrawableTint")
fun View.setBackgroundDrawableTint(@ColorInt color: Int?) {
    color?.let{
        background.color(color)
    }
}

/**
 * Uses the same attribute name as the Int overload; data binding picks this one when the bound
 * expression is a String.
 */
@BindingAdapter("setBackgroundDrawableTint")
fun View.setBackgroundDrawableTint(color: String?) {
    color?.let { setBackgroundDrawableTint(it.toColor()) }
}

@BindingAdapter("setBackgroundGradientLinear")
fun View.setBackgroundGradientLinear(
    @ColorInt colors: IntArray?,
) {
    colors?.let {
        // The factory builds the shader from the drawable's current size, so the gradient runs
        // from the top edge to the bottom edge again after every resize.
        val shape: ShapeDrawable.ShaderFactory =
            object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    val linearGradient: Shader = LinearGradient(
                        0f, 0f,  // X0, Y0
                        0f, height.toFloat(),  // X1, Y1
                        it, null, Shader.TileMode.REPEAT
                    ) // add the colors
                    return linearGradient
                }
            }
        val p = PaintDrawable()
        p.shape = RectShape()
        p.shaderFactory = shape
        this.background = p
    }
}

/**
 * With requireAll set, data binding calls this adapter only when all three attributes are given in
 * the layout.
 */
@BindingAdapter(requireAll = true, value = [
    "rippleDrawableColorDefault",
    "rippleDrawableColorSelected",
    "rippleDrawableAlpha"])
fun View.setBackgroundRippleDrawableColor(
    @ColorInt rippleDrawableColorDefault: Int?,
    @ColorInt rippleDrawableColorSelected: Int?,
    rippleDrawableAlpha: Float?
){
    if (rippleDrawableColorDefault != null && rippleDrawableColorSelected != null && rippleDrawableAlpha != null) {
        // The ripple wraps the existing background, so that background must be set first; a null
        // background stays null.
        val backgroundDrawable = this.background
        this.background = backgroundDrawable?.rippleDrawable(
            rippleDrawableColorDefault, rippleDrawableColorSelected, pressedStateOpacity = rippleDrawableAlpha
        )
    }
}

@BindingAdapter(requireAll = true, value = [
    "rippleDrawableColorDefault",
    "rippleDrawableColorSelected",
    "rippleDrawableAlpha"])
fun View.setBackgroundRippleDrawableColor(
    @ColorInt rippleDrawableColorDefault: String?,
    @ColorInt rippleDrawableColorSelected: String?,
    rippleDrawableAlpha: Float?
){
    if (rippleDrawableColorDefault != null && rippleDrawableColorSelected != null && rippleDrawableAlpha != null) {
        setBackgroundRippleDrawableColor(
            rippleDrawableColorDefault = rippleDrawableColorDefault.toColor(),
            rippleDrawableColorSelected = rippleDrawableColorSelected.toColor(),
            rippleDrawableAlpha = rippleDrawableAlpha
        )
    }
}

@BindingAdapter("setTextColor")
fun AppCompatTextView.setTextColor(color: String?) {
    color?.let { setTextColor(color.toColor()) }
}

@Suppress("DEPRECATION")
fun Activity.setFullScreen() {
    // WindowInsetsController exists from API 30; older releases fall back to the deprecated
    // systemUiVisibility flags below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        // The controller is taken from the decor view, which the window creates on first use
        // (the window's own insetsController needs a decor view that already exists).
        window.decorView.windowInsetsController?.let {
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // The bars stay hidden until the user swipes from an edge, which clears the hide flags and
        // leaves the bars shown.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

@BindingAdapter("setLayoutHeight")
fun View.setLayoutHeight(height: Float) {
    // layoutParams must already exist, as it does once the view is inflated or added to a parent;
    // a null value throws here.
    with (layoutParams) {
        // Rounds to the nearest pixel, for example 48.6 becomes 49 and 48.4 becomes 48.
        this.height = height.roundToInt()
        // Assigning the same object back to the view's layoutParams makes it request a new layout,
        // so the change shows on the next pass.
        layoutParams = this
    }
}

@BindingAdapter("setLayoutWidth")
fun View.setLayoutWidth(width: Float) {
    with (layoutParams) {
        // Same rounding and reassignment as setLayoutHeight, applied to the width.
        this.width = width.roundToInt()
        layoutParams = this
    }
}
