package app.imageutil

import app.image2.ImageRequestBuilder
import app.image2.ImageRequestFactory

fun newImageRequestFor(
        imageUrl: String,
        factory: ImageRequestFactory
): ImageRequestBuilder<*> {
    // Each call takes a new builder from the factory, so no request state is shared between URLs.
    return factory.newInstance().setImageUrl(imageUrl)
}

/**
 * Create an [ImageRequestBuilder] for this image URL.
 *
 * @param factory The factory that will be used to create the [ImageRequestBuilder].
 */
fun String.loadImage(
        factory: ImageRequestFactory
): ImageRequestBuilder<*> = newImageRequestFor(this, factory)
