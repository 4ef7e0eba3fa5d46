/*
 * Asks the ad request service whether the given watch node supports tap-tap. Any Exception thrown
 * by the query becomes a null result instead of propagating to the caller.
 */
package com.obleno.core.identity

import android.content.Context
import ad.request.AdRequestUri
import com.google.android.gms.wearable.Node

internal class WatchTapTapCapabilityQuery(
    private val service: AdRequestUri,
    private val context: Context,
    private val node: Node,
) {
    suspend fun query(): Boolean? {
        return try {
            service.queryWatchTapTapCapability(context, node)
        } catch (e: Exception) {
            null
        }
    }
}
