package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Tracking

/** One location fix with its accuracies, provider and geocoded places. */
data class GpsModel(
    val lat: Double,
    val long: Double,
    val alt: Double,
    val speed: Double,
    val epoch: Long,
    val hAccuracy: Double,
    val vAccuracy: Double?,
    val provider: String?,
    val placemarks: List<PlacemarksGeocodeModel>
) {
    val protoStructure: Tracking.Gps
        get() = Tracking.Gps.newBuilder().setLat(lat).setLong(long).setAlt(alt).setSpeed(speed)
            .setEpoch(epoch).setHAccuracy(hAccuracy).also { builder ->
                vAccuracy?.let { builder.setVAccuracy(it) }
                provider?.let { builder.setProvider(it) }
                placemarks.forEach { builder.addPlacemarksGeocode(it.protoStructure) }
            }.build()
}
