/*
 * Describes a chainable image request: most setters return the builder, so options can be strung
 * together before one of the load calls ends the chain. A request either fills an ImageView, or
 * hands the result to an ImageLoadListener, or blocks until it can return a Uri. T is the type of
 * transform carried by the TransformHolder values passed to setTransform and setErrorTransform.
 */
package app.image2

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView

@Suppress("unused")
interface ImageRequestBuilder<T> {

    /**
     * The width and height change through their setters (setImageWidth and setImageHeight), which
     * return nothing and so cannot be chained.
     */
    var imageUrl: String?
    var errorImageUrl: String?
    var imageWidth: Int?
    var imageHeight: Int?
    var errorImageRes: Int?
    var resource: Int?

    fun setImageUrl(imageUrl: String?): ImageRequestBuilder<T>
    fun setErrorImageUrl(errorImageUrl: String?): ImageRequestBuilder<T>
    fun setErrorImageRes(errorImageRes: Int): ImageRequestBuilder<T>
    fun setResource(resource: Int): ImageRequestBuilder<T>
    fun setMaxWidth(maxWidth: Int): ImageRequestBuilder<T>
    fun setMaxHeight(maxHeight: Int): ImageRequestBuilder<T>

    fun setImageAlpha(alpha: Float): ImageRequestBuilder<T>
    fun setImageColor(color: Int): ImageRequestBuilder<T>

    fun setImageColor(normal: Int, colors: SparseArray<Int>): ImageRequestBuilder<T>

    fun setCircleCrop(circleCrop: Boolean): ImageRequestBuilder<T>
    fun setRoundedCorners(roundedCorners: Int): ImageRequestBuilder<T>
    fun setTransform(transform: TransformHolder<T>): ImageRequestBuilder<T>
    fun setErrorTransform(transform: TransformHolder<T>): ImageRequestBuilder<T>

    /**
     * Terminal calls: each takes the configured options and starts a load rather than returning
     * the builder.
     */
    fun load(imageView: ImageView)
    fun load(context: Context, imageListener: ImageLoadListener)

    /**
     * Takes its URL directly instead of using imageUrl, and may return null.
     */
    fun loadBlocking(context: Context, imageUrl: String): Uri?

}
