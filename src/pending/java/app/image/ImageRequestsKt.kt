package app.image

import app.image2.ImageRequestBuilder
import app.imageloader.GlideImageRequestFactory
import com.bumptech.glide.load.resource.bitmap.g_2

fun String.loadImage(
    factory : GlideImageRequestFactory
) = newImageRequestFor(this, factory)
fun newImageRequestFor(
    imageUrl: String,
    factory : GlideImageRequestFactory
): ImageRequestBuilder<g_2> = factory.newInstance().setImageUrl(imageUrl)
