/*
 * Returns a JSON adapter for PollingEndpointModel from a newly built Moshi instance; the declared
 * type is Any, so callers cast it before use.
 */
package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.squareup.moshi.Moshi

object PollingAdapterProvider : Function0<Any> {
    override fun invoke(): Any {
        Moshi.Builder().build().let { moshi ->
            return moshi.adapter(
                PollingEndpointModel::class.java
            )
        }
    }
}
