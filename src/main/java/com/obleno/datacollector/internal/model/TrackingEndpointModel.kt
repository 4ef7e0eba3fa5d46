/*
 * Builds the Tracking.TrackingEndpoint message from the header fields and, only when a location
 * fix exists, its GPS message. The message is rebuilt on each read of protoStructure.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Tracking

/** The tracking payload: the header fields and the last location fix, when there is one. */
data class TrackingEndpointModel(
    val headerFields: HeaderFieldsModel,
    val gps: GpsModel?
) {
    val protoStructure: Tracking.TrackingEndpoint
        get() = Tracking.TrackingEndpoint.newBuilder().setHeaderFields(headerFields.protoStructure).also { builder ->
            gps?.let { builder.setGps(it.protoStructure) }
        }.build()
}
