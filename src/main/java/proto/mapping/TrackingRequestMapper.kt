/*
 * Maps a tracking request message to TrackingRequestModel, copying identifiers, tracking limit,
 * versions and timestamp as they stand.
 */
package proto.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.TrackingRequestModel
import com.obleno.datacollector.internal.proto.messages.Tracking.TrackingRequest

object TrackingRequestMapper {
    /**
     * Consent is always set to the raw value of GDPRConsent.NOT_APPLICABLE and is never read from
     * the message.
     */
    fun instanceFromProtoStructure(trackingRequest: TrackingRequest): TrackingRequestModel = TrackingRequestModel(
        trackingRequest.listenerID,
        trackingRequest.limitAdTracking,
        trackingRequest.playerID,
        trackingRequest.installationID,
        trackingRequest.schemaVersion,
        trackingRequest.clientVersion,
        trackingRequest.timestamp,
        GDPRConsent.NOT_APPLICABLE.rawValue,
        if (trackingRequest.hasGps()) {
            // A GPS reading is mapped only when present, so requests without location carry null.
            GpsMapper.instanceFromProtoStructure(trackingRequest.gps)
        } else null
    )
}
