/*
 * Helpers for Android views: finding the Activity behind a view, giving a view an id, collecting
 * descendants by tag or class, setting start and end margins, and clipping a view to a rounded
 * outline with an optional border. setRoundedCorners turns null or omitted arguments into defaults
 * and passes them to setRoundedCornersForView. That function converts the radius from dp to
 * pixels, installs an outline provider that reads the view's size each time it is queried, turns
 * on clipping, and adds a stroked drawable as the border.
 */
@file:JvmName("ViewExtensionsKt")

package app.image3

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import app.core.Dimens
import com.renvolia.framework.utils.view.RoundedCornerType

/**
 * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. It returns null
 * once it reaches a context that is not a wrapper.
 */
fun View.getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.getBaseContext()
    }
    return null
}

fun View.getIdAssignIfNoId(): Int {
    // An id is generated only when none is set, so repeated calls return the same id.
    if (id == View.NO_ID) id = ViewCompat.generateViewId()
    return id
}

/**
 * Searches every descendant depth-first, not just direct children, and leaves out the receiver
 * itself. A match is added before its own subtree is searched. With a null key the plain view tag
 * is compared; otherwise the tag stored under that key is compared.
 */
fun ViewGroup.getViewsByTag(tag: Any, key: Int? = null): List<View> {
    val views = mutableListOf<View>()
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        // Tags are compared with equals, and a view whose tag is null never matches.
        if (if (key == null) child.tag != null && child.tag == tag else child.getTag(key) != null && child.getTag(key) == tag) views.add(child)
        if (child is ViewGroup) views.addAll(child.getViewsByTag(tag, key))
    }
    return views
}

fun <T : View?> ViewGroup.getViewsByType(tClass: Class<T>): List<T> {
    val views = mutableListOf<T>()
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // A child's matching descendants are added before the child itself, so deeper views come
        // earlier in the result.
        if (child is ViewGroup) views.addAll(child.getViewsByType(tClass))
        if (tClass.isInstance(child)) views.add(tClass.cast(child))
    }
    return views.filterNotNull()
}

fun setLayoutMarginEnd(view: View, margin: Float) {
    // The cast throws if the view's layout params are not MarginLayoutParams. The margin is
    // truncated, so 12.7 becomes 12. Assigning the params back makes the view lay out again.
    val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    params.marginEnd = margin.toInt()
    view.layoutParams = params
}

fun setLayoutMarginStart(view: View, margin: Float) {
    val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = margin.toInt()
    view.layoutParams = params
}

/**
 * Null arguments fall back to the same defaults as omitted ones. Passing false for setCornerRadius
 * makes the call do nothing. The default radius turns the dimension's pixels back into dp, so 24px
 * at density 3 gives 8dp, which is converted back to pixels later.
 */
fun View.setRoundedCorners(
    setCornerRadius: Boolean? = true,
    cornerRadiusDP: Float? = context.resources.getDimension(Dimens.default_corner_radius) / context.resources.displayMetrics.density,
    roundedCornerType: RoundedCornerType? = RoundedCornerType.ALL_CORNERS,
    borderColor: Int? = null) {
    if (setCornerRadius ?: true) setRoundedCornersForView(
        view = this,
        cornerRadiusDP = cornerRadiusDP ?: (context.resources.getDimension(Dimens.default_corner_radius) / context.resources.displayMetrics.density),
        roundedCornerType = roundedCornerType ?: RoundedCornerType.ALL_CORNERS,
        borderColor = borderColor)
}

fun setRoundedCornersForView(
    view: View,
    cornerRadiusDP: Float,
    roundedCornerType: RoundedCornerType = RoundedCornerType.ALL_CORNERS,
    borderColor: Int? = null) {
    val displayMetrics = view?.context?.getResources()?.getDisplayMetrics()
    // Converts dp to pixels and truncates the result, so 8dp at density 2.75 gives 22px.
    val cornerRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        cornerRadiusDP,
        displayMetrics
    ).toInt()

    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            val width = v.width
            val height = v.height
            // Extending the rect past one edge leaves only the other edge's corners rounded
            when (roundedCornerType) {
                RoundedCornerType.ALL_CORNERS -> outline.setRoundRect(0, 0, width, height, cornerRadius.toFloat())
                RoundedCornerType.TOP_CORNERS -> outline.setRoundRect(0, 0, width, height + cornerRadius, cornerRadius.toFloat())
                RoundedCornerType.BOTTOM_CORNERS -> outline.setRoundRect(0, 0 - cornerRadius, width, height, cornerRadius.toFloat())
                else -> {}
            }
        }
    }
    // Without clipping, the outline only shapes the shadow. With clipping, the view's content is
    // cut to the rounded shape.
    view.clipToOutline = true

    if (borderColor != null) {
        val borderColorIntValue = borderColor

        val border = GradientDrawable()
        border.setShape(GradientDrawable.RECTANGLE)
        // The stroke width is 2 raw pixels, not dp. The border's corner radius matches the
        // outline's radius in pixels.
        border.setStroke(2, borderColorIntValue)
        border.setCornerRadius(cornerRadius.toFloat())

        // As the foreground, the border is drawn over the view's content, so the content cannot
        // hide it.
        view.foreground = border
    }
}
