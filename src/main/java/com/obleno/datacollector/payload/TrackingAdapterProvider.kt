/*
 * Builds a fresh Moshi instance per call and returns its TrackingEndpointModel JSON adapter, typed
 * only as Any, so callers must cast it.
 */
package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.TrackingEndpointModel
import com.squareup.moshi.Moshi

object TrackingAdapterProvider : Function0<Any> {
    override fun invoke(): Any {
        Moshi.Builder().build().let { moshi ->
            return moshi.adapter(
                TrackingEndpointModel::class.java
            )
        }
    }
}
