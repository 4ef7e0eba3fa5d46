/*
 * Converts one sensor sample message to SensorDataModel, copying x, y, z, t and b unchanged.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.internal.proto.messages.Dynamic.SensorData

object SensorDataMapper {
    fun instanceFromProtoStructure(sensorData: SensorData): SensorDataModel {
        return SensorDataModel(
            sensorData.x,
            sensorData.y,
            sensorData.z,
            sensorData.t,
            sensorData.b,
            if (sensorData.hasA()) {
                // Field a is optional: when the message lacks it, the model gets null, not zero.
                sensorData.a
            } else null
        )
    }
}
