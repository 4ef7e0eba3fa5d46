package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common
import proto.mapping.BatteryMapper

/** Battery level, status and whether it is charging. */
data class BatteryModel(
    val level: Double,
    val status: String,
    val charging: Boolean
) {
    val protoStructure: Common.Battery
        get() = Common.Battery.newBuilder().setLevel(level).setStatus(status).setCharging(charging).build()

    companion object {
        fun instanceFromProtoStructure(battery: Common.Battery): BatteryModel = BatteryMapper.instanceFromProtoStructure(battery)
    }
}
