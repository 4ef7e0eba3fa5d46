package app.imageloader

import app.image2.TransformHolder
import com.bumptech.glide.load.resource.bitmap.g_2

/**
 * Holds a Glide bitmap transformation.
 */
class GlideTransformHolder: TransformHolder<g_2> {
    /**
     * Stays null until a transformation is assigned; callers must handle the null case.
     */
    override var transform: g_2? = null
}
