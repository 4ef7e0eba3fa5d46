package app.imageutil

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Gets the drawable value of a given drawable attribute
 *
 * @param attributeId : int | The id of a drawable attribute e.g com.example.app.R.attr.attribute
 *
 * @return The drawable value of the given attribute
 */
fun Context.getDrawableFromAttribute(@AttrRes attributeId: Int): Drawable {
    val value = TypedValue()
    // The final true resolves references, so resourceId points at the drawable itself rather than
    // at another attribute.
    this.theme.resolveAttribute(attributeId, value, true)

    return resources.getDrawable(value.resourceId, this.theme)
}
