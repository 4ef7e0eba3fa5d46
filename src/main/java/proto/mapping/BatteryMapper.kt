package proto.mapping

import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.proto.messages.Common.Battery

/**
 *  Maps the protobuf battery message to a [BatteryModel]
 */
object BatteryMapper {
    /**
     * Level, status and charging are copied as is.
     */
    fun instanceFromProtoStructure(battery: Battery): BatteryModel =  BatteryModel(
        battery.level,
        battery.status,
        battery.charging
    )
}
