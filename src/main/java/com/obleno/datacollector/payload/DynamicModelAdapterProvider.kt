/*
 * Builds a new Moshi instance on each call and returns its JSON adapter for DynamicEndpointModel,
 * so no adapter is kept between calls.
 */
package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.DynamicEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object DynamicModelAdapterProvider : Function0<JsonAdapter<DynamicEndpointModel>> {
    override fun invoke(): JsonAdapter<DynamicEndpointModel> {
        return Moshi.Builder().build().let { moshi ->
            return@let moshi.adapter(DynamicEndpointModel::class.java)
        }
    }
}
