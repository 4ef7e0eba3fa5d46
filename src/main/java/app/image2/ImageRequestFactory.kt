/*
 * Produces a new image request builder with an unspecified transform type.
 */
package app.image2

interface ImageRequestFactory {

    fun newInstance(): ImageRequestBuilder<*>

}
