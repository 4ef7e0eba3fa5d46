package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common
import proto.mapping.OutputMapper

/** Audio output volume level and whether a headset jack is plugged. */
data class OutputModel(
    val level: Double,
    val jackPlugged: Boolean
) {
    val protoStructure: Common.Output
        get() = Common.Output.newBuilder().setLevel(level).setJackPlugged(jackPlugged).build()

    companion object {
        fun instanceFromProtoStructure(output: Common.Output): OutputModel = OutputMapper().instanceFromProtoStructure(output)
    }
}
