/*
 * Turns a URL string into an image request builder: the String extension delegates to
 * newImageRequestFor, which takes a fresh builder from the factory.
 */
package app.image

import app.image2.ImageRequestBuilder
import app.imageloader.GlideImageRequestFactory
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

fun String.loadImage(
    factory : GlideImageRequestFactory
) = newImageRequestFor(this, factory)
fun newImageRequestFor(
    imageUrl: String,
    factory : GlideImageRequestFactory
): ImageRequestBuilder<BitmapTransformation> = factory.newInstance().setImageUrl(imageUrl)
