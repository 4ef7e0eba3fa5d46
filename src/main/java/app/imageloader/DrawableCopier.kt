package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

/** Copies the bitmap of the drawable (the second layer of a TransitionDrawable) into a new drawable */
internal fun copyDrawable(context: Context, drawable: Drawable): Drawable? {
    // Only a BitmapDrawable, or a TransitionDrawable with one in layer 1, yields a copy. Anything
    // else returns null and gives no placeholder.
    var gDrawable: Drawable = drawable

    if (gDrawable is TransitionDrawable) {
        gDrawable = gDrawable.getDrawable(1)
    }
    val bitmap = (gDrawable as? BitmapDrawable)?.bitmap
    return if (bitmap != null) {
        // The bitmap is copied so the placeholder stays valid after Glide recycles the original.
        val cBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, bitmap.isMutable)
        BitmapDrawable(context.resources, cBitmap)
    } else null
}
