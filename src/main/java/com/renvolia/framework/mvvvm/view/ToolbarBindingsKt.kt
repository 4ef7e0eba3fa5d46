@file:JvmName("ToolbarBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.databinding.BindingAdapter
import app.imageutil.color
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.utils.extensions.toColor
import disposable.Disposable
import mathutil.MathUtils.roundToInt

/**
 * The view argument is unused; only the listener is notified.
 */
private fun dispatchNavigationClick(listener: NavigationClickListener?, view: View) {
    listener?.onNavigationClick()
}

/**
 * Set the bottom margin of title text on the [AIMToolbar].
 * @param marginBottom
 */
@BindingAdapter("android:toolbarTitleMarginBottom")
fun AIMToolbar.setAIMToolbarTitleMarginBottom(marginBottom: Float?) {
    // The float from the layout is rounded to whole pixels; null leaves the current margin
    // unchanged.
    marginBottom?.let { setTitleMarginBottom(it.roundToInt()) }
}

/**
 * Set the end margin of title text on the [AIMToolbar].
 * @param marginEnd
 */
@BindingAdapter("android:toolbarTitleMarginEnd")
fun AIMToolbar.setAIMToolbarTitleMarginEnd(marginEnd: Float?) {
    marginEnd?.let { setTitleMarginEnd(it.roundToInt()) }
}

/**
 * Set the start margin of title text on the [AIMToolbar].
 * @param marginStart
 */
@BindingAdapter("android:toolbarTitleMarginStart")
fun AIMToolbar.setAIMToolbarTitleMarginStart(marginStart: Float?) {
    marginStart?.let { setTitleMarginStart(it.roundToInt()) }
}

/**
 * Set the top margin of title text on the [AIMToolbar].
 * @param marginTop
 */
@BindingAdapter("android:toolbarTitleMarginTop")
fun AIMToolbar.setAIMToolbarTitleMarginTop(marginTop: Float?) {
    marginTop?.let { setTitleMarginTop(it.roundToInt()) }
}

/**
 * Set the color of title text on the [AIMToolbar].
 * @param color
 */
@BindingAdapter("android:toolbarTitleTextColor")
fun AIMToolbar.setAIMToolbarTitleTextColor(color: Int?) {
    color?.let { setTitleTextColor(it) }
}

/**
 * Set the color of title text on the [AIMToolbar].
 * @param color
 */
@BindingAdapter("android:toolbarTitleTextColor")
fun AIMToolbar.setAIMToolbarTitleTextColor(color: String?) {
    // The string is converted with toColor before use; null leaves the color unchanged.
    color?.let { setTitleTextColor(it.toColor()) }
}

/**
 * Set the navigation for a tool bar.
 * @param drawable - the navigation icon.
 * @param show - whether the icon is shown or not.
 */
@BindingAdapter("android:toolbarNavigation", "android:color", "android:show", "android:navigationClickListener")
fun AIMToolbar.setToolbarNavigation(drawable: Drawable?, colorStr: String?, show: Boolean?, navigationClickListener: NavigationClickListener?) {
    // Converts the string color and delegates, so both overloads share one behaviour.
    setToolbarNavigation(drawable, colorStr?.toColor(), show, navigationClickListener)
}

/**
 * Set the navigation for a tool bar.
 * @param drawable - the navigation icon.
 * @param show - whether the icon is shown or not.
 */
@BindingAdapter("android:toolbarNavigation", "android:color", "android:show", "android:navigationClickListener")
fun AIMToolbar.setToolbarNavigation(drawable: Drawable?, color: Int?, show: Boolean?, navigationClickListener: NavigationClickListener?) {

    // The click handler is set on every call, even when the icon is hidden, and a null listener
    // makes clicks do nothing.
    setNavigationOnClickListener { view -> dispatchNavigationClick(navigationClickListener, view) }

    // A null show counts as shown; only an explicit false hides the icon.
    if (show != false) {

        if (drawable == null) {
            // fall back to the theme's up indicator
            val value = TypedValue()
            // Resolves the theme attribute so the fallback icon follows the current theme.
            context.theme.resolveAttribute(R.attr.homeAsUpIndicator, value, true)
            setNavigationIcon(value.resourceId)
        } else {
            setNavigationIcon(drawable)
        }

        // set the color
        if (color == null) return
        // Returning early on a null color also skips the disposer registration below, so the click
        // handler is then never cleared through it.
        navigationIcon?.color(color)

    } else {
        // Clearing the icon removes the navigation button from view.
        setNavigationIcon(null)
    }

    // The listener receives a disposer that detaches the click handler when its owner cleans up.
    navigationClickListener?.let {
        it.acquire(object : Disposable {
            override fun dispose() {
                setNavigationOnClickListener(null)
            }
        })
    }
}
