/*
 * Builds a TrackingEndpointModel by pairing header fields from HeaderFieldsMapper with an optional
 * GPS reading from GpsMapper.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.TrackingEndpointModel
import com.obleno.datacollector.internal.proto.messages.Tracking.TrackingEndpoint

object TrackingEndpointMapper {
    fun instanceFromProtoStructure(trackingEndpoint: TrackingEndpoint): TrackingEndpointModel {
        return TrackingEndpointModel(
            HeaderFieldsMapper.instanceFromProtoStructure(trackingEndpoint.headerFields),
            if (trackingEndpoint.hasGps()) {
                // GpsMapper runs only when the endpoint carries a GPS message; otherwise the model
                // gets null.
                GpsMapper.instanceFromProtoStructure(trackingEndpoint.gps)
            } else null
        )
    }
}
