/*
 * Creates a fresh GlideImageRequest builder for each newInstance call.
 */
package app.imageloader

import app.image2.ImageRequestFactory

class GlideImageRequestFactory : ImageRequestFactory {
    override fun newInstance() = GlideImageRequest()
}
