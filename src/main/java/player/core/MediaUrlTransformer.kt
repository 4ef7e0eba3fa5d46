/*
 * Rewrites a media URL before use, given the bearer it belongs to.
 */
package player.core

interface MediaUrlTransformer {

    fun transformMediaURL(inputMediaURL: String, bearer: Bearer): String

}
