/*
 * Maps a Tracking Gps protobuf message to a GpsModel. Unset optional values become null, and
 * geocoded placemarks go through PlacemarksGeocodeModel's companion converter.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.GpsModel
import com.obleno.datacollector.internal.model.PlacemarksGeocodeModel
import com.obleno.datacollector.internal.proto.messages.Tracking.Gps

object GpsMapper {

    fun instanceFromProtoStructure(gps: Gps): GpsModel {
        // Only vAccuracy and provider are presence-checked, so every other scalar falls back to
        // its protobuf default value when unset.
        return GpsModel(
            lat = gps.lat,
            long = gps.`long`,
            alt = gps.alt,
            speed = gps.speed,
            epoch = gps.epoch,
            hAccuracy = gps.hAccuracy,
            vAccuracy = if (gps.hasVAccuracy()) gps.vAccuracy else null,
            provider = if (gps.hasProvider()) gps.provider else null,
            placemarks = gps.placemarksGeocodeList.map { PlacemarksGeocodeModel.Companion.instanceFromProtoStructure(it) }
        )
    }
}
