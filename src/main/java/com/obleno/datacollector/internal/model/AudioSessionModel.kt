package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Polling
import proto.mapping.AudioSessionMapper

/** The route audio currently plays through and, when known, the one available besides. */
data class AudioSessionModel(
    val currentRoute: CurrentRouteModel,
    val availableRoute: CurrentRouteModel?
) {
    val protoStructure: Polling.AudioSession
        get() = Polling.AudioSession.newBuilder().setCurrentRoute(currentRoute.protoStructure).also { builder ->
            availableRoute?.let { builder.setAvailableRoute(it.protoStructure) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(audioSession: Polling.AudioSession): AudioSessionModel =
            AudioSessionMapper.instanceFromProtoStructure(audioSession)
    }
}
