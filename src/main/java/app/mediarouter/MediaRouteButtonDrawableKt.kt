/*
 * Resolves the media-route button drawable from the MediaRouter theme and caches it once per
 * process, then gives each caller a mutated copy so changes to one copy leave the cached original
 * untouched.
 */
package app.mediarouter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.view.ContextThemeWrapper
import androidx.mediarouter.R

/**
 * Shared across all calls and contexts; if the style yields no drawable it stays null, so the next
 * call retries generation.
 */
private var cachedDrawable: Drawable? = null

fun generateMediaRouterDrawable(context: Context?) {
    if (context == null)
        return
    val castContext = ContextThemeWrapper(context, R.style.Theme_MediaRouter)
    castContext.obtainStyledAttributes(
        null,
        R.styleable.MediaRouteButton,
        R.attr.mediaRouteButtonStyle,
        0
    ).run {
        cachedDrawable = getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        // The styled attribute array must be recycled once the drawable is read.
        recycle()
    }
}

// Generates the cached drawable only when none exists yet; each caller gets its own mutable copy.
fun getMediaRouteButtonDrawable(context: Context): Drawable? {
    val cached = cachedDrawable ?: run {
        generateMediaRouterDrawable(context)
        cachedDrawable
    }
    return cached?.constantState?.newDrawable()?.mutate()
}

fun Context.mediaRouterButtonDrawable(): Drawable? = getMediaRouteButtonDrawable(this)
