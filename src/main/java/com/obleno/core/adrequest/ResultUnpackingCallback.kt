/*
 * Adapts a four-argument result callback by reducing its pair to its first element, cast to a
 * String.
 */
package com.obleno.core.adrequest

internal class ResultUnpackingCallback(
    private val delegate: (List<*>?, Map<*, *>?, Error?, String?) -> Unit,
) : (List<*>?, Map<*, *>?, Error?, Pair<*, *>?) -> Unit {

    override fun invoke(ads: List<*>?, adsByType: Map<*, *>?, error: Error?, rawUrls: Pair<*, *>?) {
        // Only the first element of the pair is passed on
        val primaryUrl = rawUrls?.first as String?
        if (ads != null) {
            delegate(ads, adsByType, null, primaryUrl)
        } else {
            // On success any error is dropped; on failure the ads map is not passed on.
            delegate(null, null, error, primaryUrl)
        }
    }
}
