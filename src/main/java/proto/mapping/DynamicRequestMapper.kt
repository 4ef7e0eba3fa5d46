/*
 * Converts a DynamicRequest protobuf message into a DynamicRequestModel. Identity, version and
 * timing fields are copied as they are, and the acc and gyro sample lists are mapped through
 * SensorDataModel's companion converter.
 */
package proto.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.DynamicRequestModel
import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.internal.proto.messages.Dynamic.DynamicRequest

class DynamicRequestMapper {

    fun instanceFromProtoStructure(dynamicRequest: DynamicRequest): DynamicRequestModel {
        // gdprConsentFlag is not read from the request. It is always the raw value of
        // GDPRConsent.NOT_APPLICABLE, whatever the message carries.
        return DynamicRequestModel(
            acc = dynamicRequest.accList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) },
            gyro = dynamicRequest.gyroList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) },
            listenerID = dynamicRequest.listenerID,
            limitAdTracking = dynamicRequest.limitAdTracking,
            playerID = dynamicRequest.playerID,
            installationID = dynamicRequest.installationID,
            schemaVersion = dynamicRequest.schemaVersion,
            clientVersion = dynamicRequest.clientVersion,
            timestamp = dynamicRequest.timestamp,
            gdprConsentFlag = GDPRConsent.NOT_APPLICABLE.rawValue,
            firstEntryEpoch = dynamicRequest.firstEntryEpoch
        )
    }
}
