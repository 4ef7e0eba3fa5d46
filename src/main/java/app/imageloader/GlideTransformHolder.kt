package app.imageloader

import app.image2.TransformHolder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Holds a Glide bitmap transformation.
 */
class GlideTransformHolder: TransformHolder<BitmapTransformation> {
    /**
     * Starts null until a caller assigns a Glide BitmapTransformation; readers must handle null.
     */
    override var transform: BitmapTransformation? = null
}
