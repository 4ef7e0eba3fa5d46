/*
 * Sets the play bar's background to a fixed colour or to a colour taken from an image. A fixed
 * colour wins and no image is requested. Otherwise the image loads with its error fallbacks. When
 * a bitmap arrives, Palette picks its dominant colour asynchronously, and that colour, under the
 * overlay colour, fades in over the current background.
 */
package com.renvolia.templateapp

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import app.imageutil.loadImage
import app.image2.ImageLoadListener
import app.imageloader.GlideImageRequestFactory
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar
import com.renvolia.framework.utils.extensions.toColor

/**
 * Checks fixedBgColor first, then imageUrl. If both are null, the background stays as it is.
 */
fun AIMExpandablePlayBar.setBackgroundColor(imageUrl: String?,
                                            errorImageUrl: String?,
                                            errorImageRes: Int?,
                                            fixedBgColor: String?) {
    if (fixedBgColor != null) {
        background = ColorDrawable(fixedBgColor.toColor())
        return
    }
    if (imageUrl != null) {
        imageUrl.loadImage(GlideImageRequestFactory())
                .apply {
                    // The fallbacks must be set on the request before load is called so the loader
                    // can use them.
                    this.errorImageUrl = errorImageUrl
                    this.errorImageRes = errorImageRes
                    load(
                            context,
                            object : ImageLoadListener {
                                override fun onResourceReady(drawable: Drawable): Boolean {
                                    // Only a BitmapDrawable exposes a bitmap for Palette, so any
                                    // other drawable leaves the background unchanged.
                                    if (drawable is BitmapDrawable) {
                                        Palette.from(drawable.bitmap)
                                                .generate { applyPalette(this@setBackgroundColor, it) }
                                    }
                                    return true
                                }

                                override fun onException(e: Exception): Boolean = true

                                // Fades the current background into the image's dominant colour covered by the overlay colour.
                                private fun applyPalette(view: AIMExpandablePlayBar, palette: Palette?) {
                                    // A null palette or a missing dominant swatch means no change
                                    // is made.
                                    palette?.dominantSwatch?.let { swatch ->
                                        val colors = arrayOf(
                                                ColorDrawable(swatch.rgb),
                                                ColorDrawable(ContextCompat.getColor(view.context, R.color.playbar_overlay)))

                                        // If the view has no background yet, no transition is
                                        // built, so the palette colour is never applied.
                                        if (view.background != null) {
                                            // Fading from the end layer of an earlier transition
                                            // keeps transitions from nesting.
                                            val bg = view.background
                                            // If the background is a transition [A, L1], this
                                            // fades from L1 into [L1, L2]. A plain background
                                            // fades from its current drawable.
                                            val from = if (bg is TransitionDrawable)
                                                bg.getDrawable(bg.numberOfLayers - 1) else bg.current
                                            // In LayerDrawable later layers draw on top, so the
                                            // overlay colour covers the swatch colour.
                                            view.background = TransitionDrawable(arrayOf(
                                                    from,
                                                    LayerDrawable(colors)))
                                            (view.background as TransitionDrawable?)?.startTransition(500)
                                        }
                                    }
                                }

                            }
                    )
                }
    }
}
