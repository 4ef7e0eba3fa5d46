/*
 * Converts the common HeaderFields protobuf message into a HeaderFieldsModel. Privacy regulations
 * go through PrivacyRegulationsModel's companion converter, and the identity, version and
 * timestamp fields are copied unchanged.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.PrivacyRegulationsModel
import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields

object HeaderFieldsMapper {

    fun instanceFromProtoStructure(headerFields: HeaderFields): HeaderFieldsModel {
        // No field is presence-checked here, so unset values reach the model as protobuf defaults
        // rather than null.
        return HeaderFieldsModel(
            privacyRegulationsModel = PrivacyRegulationsModel.Companion.instanceFromProtoStructure(
                headerFields.privacyRegulations
            ),
            listenerID = headerFields.listenerID,
            limitAdTracking = headerFields.limitAdTracking,
            playerID = headerFields.playerID,
            installationID = headerFields.installationID,
            schemaVersion = headerFields.schemaVersion,
            clientVersion = headerFields.clientVersion,
            timestamp = headerFields.timestamp
        )
    }
}
