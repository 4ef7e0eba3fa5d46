package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common
import proto.mapping.HeaderFieldsMapper

/** The identifying fields every data-collector payload starts with. */
data class HeaderFieldsModel(
    val privacyRegulationsModel: PrivacyRegulationsModel,
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long
) {
    val protoStructure: Common.HeaderFields
        get() = Common.HeaderFields.newBuilder()
            .setPrivacyRegulations(privacyRegulationsModel.protoStructure)
            .setListenerID(listenerID)
            .setLimitAdTracking(limitAdTracking)
            .setPlayerID(playerID)
            .setInstallationID(installationID)
            .setSchemaVersion(schemaVersion)
            .setClientVersion(clientVersion)
            .setTimestamp(timestamp)
            .build()

    companion object {
        fun instanceFromProtoStructure(headerFields: Common.HeaderFields): HeaderFieldsModel =
            HeaderFieldsMapper.instanceFromProtoStructure(headerFields)
    }
}
