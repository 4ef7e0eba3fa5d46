@file:JvmName("ImageViewBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.AnimationDrawable
import androidx.databinding.BindingAdapter
import app.imageutil.color
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton

/**
 * Sets the image resource.
 * @param resource - the drawable id.
 */
@BindingAdapter("android:imageRes")
fun AIMImageView.setImageRes(resource: Int?) {
    resource?.let {
        setImageResource(it)
    }
}

/**
 * Starts or stops an [AnimationDrawable] set as the image.
 * @param animate - whether an animation frame should animate.
 * @param oneShot - whether the animation is only animated once.
 */
@BindingAdapter("android:animate", "android:oneshot")
fun AIMImageView.setAnimate(animate: Boolean?, oneShot: Boolean?) {

    // Null leaves any running animation untouched.
    if (animate == null) return

    if (drawable is AnimationDrawable) {
        val ad = drawable as AnimationDrawable
        // With oneShot unbound the animation plays once by default.
        ad.isOneShot = oneShot ?: true
        if (animate) ad.start() else ad.stop()
    }
}

/**
 * Change an images colour.
 * @param color
 */
@BindingAdapter("android:imageIconColor")
fun AIMImageView.setImageIconColor(color: Int?) {
    if (color == null) return
    // Tints the current drawable in place; nothing is set back on the view.
    drawable.color(color)
}

/**
 * Change an images colour.
 * @param color
 */
@BindingAdapter("android:imageIconColor")
fun AIMImageView.setImageIconColor(color: String?) {
    // The string is converted with toColor, then the Int overload is used.
    color?.let { setImageIconColor(it.toColor()) }
}

/**
 * Change the cast button's icon colour (the toolbar actions bind it like an image's).
 * @param color
 */
@BindingAdapter("android:imageIconColor")
fun ThemeableMediaRouteButton.setImageIconColor(color: String?) {
    color?.let { setIconColor(it.toColor()) }
}
