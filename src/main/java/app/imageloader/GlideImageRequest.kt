/*
 * Loads images with Glide, either into an ImageView or into a sized custom target that reports to
 * an ImageLoadListener. The setters store options in private fields and return the same builder so
 * calls can be chained, and the load methods then read those fields. For an ImageView, loadImage
 * tries the main url through loadWithGlide; if the url is invalid or the load fails, it tries the
 * error url and then the error resource. Results shown in an ImageView go through showResource,
 * which applies color and alpha. The listener path follows the same fallback order through
 * loadIntoSizedTarget and loadIntoTarget, and loadBlocking downloads synchronously and returns a
 * content Uri.
 */
package app.imageloader

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.renvolia.framework.utils.connectivity.isConnected
import com.renvolia.framework.utils.extensions.isValidUrl
import com.renvolia.framework.utils.androidauto.asImageContentURI
import app.activity.isDestroyedActivity
import app.imageutil.applyAlpha
import app.imageutil.color
import app.image2.ImageLoadListener
import app.image2.ImageRequestBuilder
import app.image2.TransformHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import logging.Logger

/**
 * Provides a Glide implementation of ImageRequestBuilder
 */
class GlideImageRequest(override var imageUrl: String? = null,
                        override var resource: Int? = null,
                        override var errorImageUrl: String? = null,
                        override var errorImageRes: Int? = null,
                        override var imageWidth: Int? = null,
                        override var imageHeight: Int? = null) : ImageRequestBuilder<BitmapTransformation> {


    companion object {
    }

    /**
     * The main transform is used by both load methods. errorTransform is used only when the error
     * url is loaded.
     */
    private var transform: BitmapTransformation? = null
    private var errorTransform: BitmapTransformation? = null
    /**
     * A null value means no tint. The tint is applied by showResource to loaded images and by
     * showErrorResource to the error resource.
     */
    private var imageColor: Int? = null
    /**
     * These state colors are read only when imageColor is also set, so setting them goes through
     * the two-argument setImageColor.
     */
    private var imageColorStates:SparseArray<Int>? = null
    private var imageAlpha: Float? = null
    /**
     * This takes precedence over roundedCorners in loadWithGlide. It has no effect on the
     * listener-based load.
     */
    private var circleCrop = false
    /**
     * This radius is applied together with a CenterCrop, and only when circleCrop is false.
     */
    private var roundedCorners: Int? = null

    /** Loads the error image url, falling back to the error resource */
    private fun loadWithErrorResource(ctx: Context,
                                      errorUrl: String?,
                                      errorRes: Int?,
                                      imageColor: Int?,
                                      imgVw: ImageView,
                                      imageWidth: Int?,
                                      imageHeight: Int?) {
        // loadWithGlide returns false for a null or invalid url, and the else branch then shows
        // the error resource at once. Otherwise a failure arrives later through onLoadFailed.
        if (loadWithGlide(ctx, errorUrl, errorTransform, object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning true tells Glide the result is handled, so Glide does not set it
                    // on the view itself. showResource sets it with tint, alpha and a cross-fade.
                    showResource(target, resource)
                    return true
                }
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // An error resource of zero or less counts as absent, so the view keeps
                    // whatever loadWithGlide left in it.
                    if (errorRes != null && errorRes > 0) showErrorResource(errorRes, imageColor, imgVw)
                    return true
                }
            }, imgVw, imageWidth, imageHeight)) {
        } else {
            if (errorRes != null && errorRes > 0) showErrorResource(errorRes, imageColor, imgVw)
        }

    }

    /** Loads the error image url into an alternative target */
    private fun loadIntoTarget(ctx: Context?,
                               errorUrl: String?,
                               target: ImageLoadListener,
                               imageWidth: Int?,
                               imageHeight: Int?) {
        // This returns false for a null context or an invalid url. In that case no callback will
        // ever fire, so the exception below is the listener's only notice.
        val started = loadIntoSizedTarget(ctx, errorUrl, errorTransform, object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable, model: Any, t: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                return target.onResourceReady(resource)
            }
            override fun onLoadFailed(e: GlideException?, model: Any?, t: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // When Glide supplies an exception, this returns the listener's own answer;
                // otherwise it returns false. Returning false lets Glide continue with its default
                // failure handling on the target.
                return t?.let { e?.let { exc -> target.onException(exc) } ?: false } ?: true
            }
        }, imageWidth, imageHeight)
        // A synthetic exception is sent so that callers learn nothing could be loaded.
        if (!started) target.onException(GlideException("No valid error image url to load"))
    }

    /** Shows error resource */
    private fun showErrorResource(resId: Int, imageColor: Int?, imgVw: ImageView?) {
        // setImageResource throws NotFoundException for an unknown id. In that case the trace is
        // printed and tinting is skipped.
        if (imgVw == null) return
        try {
            imgVw.setImageResource(resId)
        } catch(exp: Resources.NotFoundException) {
            exp.printStackTrace()
            return
        }
        val drawableFromView = imgVw.drawable
        if (imageColor != null) drawableFromView.color(imageColor)
        // Alpha comes from the builder field, while the color is passed in by the caller.
        val alpha = imageAlpha
        if (alpha != null) {
            drawableFromView?.applyAlpha(alpha)
        }
    }

    /** Loads the image */
    private fun loadImage(imageUrl: String?,
                          errorUrl: String?,
                          errorRes: Int?,
                          imageColor: Int?,
                          imgVw: ImageView,
                          imageWidth: Int?,
                          imageHeight: Int?) {
        val ctx = imgVw.context
        if (loadWithGlide(ctx, imageUrl, this.transform, object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    showResource(target, resource)
                    return true
                }
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // The fallback is posted to the context's main looper, so it runs after this
                    // callback returns. It is dropped if the context is a destroyed activity,
                    // which avoids starting Glide against a dead screen.
                    ctx?.let {
                        Handler(it.mainLooper).post(Runnable {
                            if (it.isDestroyedActivity()) return@Runnable
                            loadWithErrorResource(ctx, errorUrl, errorRes, imageColor, imgVw, imageWidth, imageHeight)
                        })
                    }
                    return true
                }
            }, imgVw, imageWidth, imageHeight)) {
        } else {
            // An invalid or null main url skips straight to the error url, and then to the error
            // resource.
            loadWithErrorResource(ctx, errorUrl, errorRes, imageColor, imgVw, imageWidth, imageHeight)
        }

    }

    /** Loads the url with Glide into the ImageView using the given settings */
    private fun loadWithGlide(ctx: Context,
                              url: String?,
                              transform: BitmapTransformation?,
                              requestListener: RequestListener<Drawable>,
                              imgVw: ImageView,
                              imageWidth: Int?,
                              imageHeight: Int?): Boolean {
        // A missing size becomes -1, so the override below applies only when both sizes are set.
        // For example, width 200 with no height gives 200 and -1, and no override is applied.
        val maxWidth = imageWidth ?: -1
        val maxHeight = imageHeight ?: -1
        if (url == null || !url.isValidUrl()) return false
        var requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        if (maxWidth >= 0 && maxHeight >= 0) requestOptions = requestOptions.override(maxWidth, maxHeight)
        if (transform != null) requestOptions = requestOptions.transform(transform)
        // When offline, only the cache is read. A cache miss then fails and goes through
        // onLoadFailed to the fallback.
        requestOptions = requestOptions.onlyRetrieveFromCache(!ctx.isConnected())
        // Unless the view adjusts its bounds, a copy of its current bitmap is used as the
        // placeholder, so the old image stays visible while the new one loads. copyDrawable
        // returns null for drawables that are not bitmaps.
        if (!imgVw.adjustViewBounds) {
            val drawable = imgVw.drawable
            if (drawable != null) {
                val context = imgVw.context
                requestOptions = requestOptions.placeholder(copyDrawable(context, drawable))
            }
        }
        val cornersSize = roundedCorners
        // These calls replace any transform set above, so circle crop or rounded corners win over
        // the builder's transform.
        if (circleCrop) {
            requestOptions = requestOptions.circleCrop()
        }
        else if (cornersSize != null) {
            requestOptions = requestOptions.transform(CenterCrop(), RoundedCorners(cornersSize))
        }
        // Clearing any earlier request on this view stops a stale result from landing on it. The
        // view is then blanked before the new load starts.
        Glide.with(ctx).clear(imgVw)
        imgVw.setImageResource(android.R.color.transparent)
        Glide.with(ctx).load(url).apply(requestOptions).listener(requestListener).into(imgVw)
        return true
    }

    /** Loads the url with Glide into a custom target with the given size and settings */
    private fun loadIntoSizedTarget(ctx: Context?,
                                    url: String?,
                                    transform: BitmapTransformation?,
                                    requestListener: RequestListener<Drawable>,
                                    imageWidth: Int?,
                                    imageHeight: Int?): Boolean {
        // A missing size starts at -1 and is then turned into Int.MIN_VALUE below, which Glide's
        // Target treats as the original size. For example, a width of 0 also becomes
        // Int.MIN_VALUE.
        var maxWidth = imageWidth ?: -1
        var maxHeight = imageHeight ?: -1
        if (ctx == null) return false
        if (url != null && url.isValidUrl()) {
            var requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // A size of zero or less requests the original size
            if (maxWidth <= 0) maxWidth = Int.MIN_VALUE
            if (maxHeight <= 0) maxHeight = Int.MIN_VALUE
            if (transform != null) requestOptions = requestOptions.transform(transform)
            requestOptions = requestOptions.onlyRetrieveFromCache(!ctx.isConnected())
            // The target's methods are empty, so the image reaches the caller only through the
            // request listener's onResourceReady.
            Glide.with(ctx).load(url).apply(requestOptions).listener(requestListener).into(object : CustomTarget<Drawable>(maxWidth, maxHeight) {
                override fun onLoadCleared(placeholder: Drawable?) {
                }
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                }
            })
            return true
        }
        return false
    }

    /** Shows loaded resource with the configured color and alpha */
    private fun showResource(target: Target<Drawable>, resource: Drawable) {
        // Fields are copied into locals so the null checks smart-cast.
        val imageColor = imageColor
        var response: Drawable = resource
        if (imageColor != null) {
            val colorStates = imageColorStates
            if (colorStates != null) {
                // With color states, color returns a new drawable, and a null result keeps the
                // original. Without color states, the resource is tinted in place.
                response = resource.color(imageColor, colorStates) ?: resource
            } else {
                resource.color(imageColor)
            }
        }
        val alpha = imageAlpha
        if (alpha != null) {
            response.applyAlpha(alpha)
        }
        // The result is cross-faded over 500 ms. The false argument means no cross-fade is applied
        // when the view has no previous drawable.
        target.onResourceReady(response, DrawableCrossFadeTransition(500, false))
    }


    /**
     * Loads the image from this builder into the passed ImageView
     * @param imgVw The ImageView to load this into
     */
    override fun load(imgVw: ImageView) {
        // The builder's current fields are passed in, so setters called after load have no effect
        // on this request.
        loadImage(imageUrl, errorImageUrl, errorImageRes, imageColor, imgVw, imageWidth, imageHeight)
    }

    /**
     * Loads the image from this builder with Glide as a file for a BLOCKING operation.
     * @param context Context from which to load the image
     * @param imageUrl The imageUrl of the image
     * @return content Uri of the loaded image, or null if loading failed
     */
    override fun loadBlocking(context: Context, imageUrl: String): Uri? {
        // Only the transformed resource is cached on disk. A positive error resource is set as
        // Glide's fallback.
        var requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        val errorImgRes = errorImageRes
        if (errorImgRes != null && errorImgRes > 0) requestOptions = requestOptions.fallback(errorImgRes)
        return try {
            // get() blocks the calling thread until the download finishes, and a missing size is
            // sent to submit as 0. The downloaded file is then turned into a content Uri.
            Glide.with(context).applyDefaultRequestOptions(requestOptions).downloadOnly().load(imageUrl).submit(imageWidth
                    ?: 0, imageHeight ?: 0).get().asImageContentURI(context)
        } catch (exp: Exception) {
            Logger.e(this, exp, "Failed to load image $imageUrl")
            null
        }
    }

    /**
     * Each setter only stores its value and returns this for chaining. Nothing is loaded until one
     * of the load methods runs.
     */
    override fun setCircleCrop(circleCrop: Boolean): ImageRequestBuilder<BitmapTransformation> {
        this.circleCrop = circleCrop
        return this
    }

    override fun setErrorImageRes(resId: Int): ImageRequestBuilder<BitmapTransformation> {
        this.errorImageRes = resId
        return this
    }

    override fun setErrorImageUrl(url: String?): ImageRequestBuilder<BitmapTransformation> {
        this.errorImageUrl = url
        return this
    }

    override fun setErrorTransform(transform: TransformHolder<BitmapTransformation>): ImageRequestBuilder<BitmapTransformation> {
        this.errorTransform = transform.transform
        return this
    }

    override fun setImageAlpha(alpha: Float): ImageRequestBuilder<BitmapTransformation> {
        this.imageAlpha = alpha
        return this
    }

    override fun setImageColor(color: Int): ImageRequestBuilder<BitmapTransformation> {
        this.imageColor = color
        return this
    }

    override fun setImageColor(defaultColor: Int, colorStates: SparseArray<Int>): ImageRequestBuilder<BitmapTransformation> {
        // The default color is stored through the single-color setter. The state map is used only
        // by showResource.
        setImageColor(defaultColor)
        this.imageColorStates = colorStates
        return this
    }

    override fun setImageUrl(url: String?): ImageRequestBuilder<BitmapTransformation> {
        this.imageUrl = url
        return this
    }

    override fun setMaxHeight(maxHeight: Int): ImageRequestBuilder<BitmapTransformation> {
        this.imageHeight = maxHeight
        return this
    }

    override fun setMaxWidth(maxWidth: Int): ImageRequestBuilder<BitmapTransformation> {
        this.imageWidth = maxWidth
        return this
    }

    override fun setResource(resId: Int): ImageRequestBuilder<BitmapTransformation> {
        this.resource = resId
        return this
    }

    override fun setRoundedCorners(radius: Int): ImageRequestBuilder<BitmapTransformation> {
        this.roundedCorners = radius
        return this
    }

    override fun setTransform(transform: TransformHolder<BitmapTransformation>): ImageRequestBuilder<BitmapTransformation> {
        this.transform = transform.transform
        return this
    }

    override fun load(context: Context, target: ImageLoadListener) {
        // Unlike the ImageView path, the loaded drawable is handed to the listener as is, without
        // tint or alpha.
        val bm = loadIntoSizedTarget(context, imageUrl, transform, object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable, model: Any, t: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                return target.onResourceReady(resource)
            }
            override fun onLoadFailed(e: GlideException?, model: Any?, t: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // The fallback is posted to the main looper and skipped if the context is a
                // destroyed activity, matching the ImageView path.
                Handler(context.mainLooper).post(Runnable {
                    if (context.isDestroyedActivity()) return@Runnable
                    loadIntoTarget(context, errorImageUrl, target, imageWidth, imageHeight)
                })
                return true
            }
        }, imageWidth, imageHeight)
        // A null context or an invalid main url goes straight to the error url.
        if (!bm) loadIntoTarget(context, errorImageUrl, target, imageWidth, imageHeight)
    }
}
