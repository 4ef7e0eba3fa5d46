/*
 * Maps a sensor profile message to SensorModel, copying type, default flag, name, vendor, version,
 * power, resolution, minimum delay and maximum range directly.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.SensorModel
import com.obleno.datacollector.internal.proto.messages.Profile.Sensor

object SensorMapper {
    fun instanceFromProtoStructure(sensor: Sensor): SensorModel {
        return SensorModel(
            sensor.type,
            if (sensor.hasKey()) {
                // The key is read only when the message sets it; otherwise the model receives
                // null.
                sensor.key
            } else null,
            sensor.isDefault,
            sensor.name,
            sensor.vendor,
            sensor.version,
            sensor.power,
            sensor.resolution,
            sensor.minDelay,
            sensor.maximumRange,
            if (sensor.hasFifoMaxEventCount()) {
                // FIFO counts, maximum delay and reporting mode below follow the same rule, so a
                // sensor reporting zero stays distinct from one reporting nothing.
                sensor.fifoMaxEventCount
            } else null,
            if (sensor.hasFifoReservedEventCount()) {
                sensor.fifoReservedEventCount
            } else null,
            if (sensor.hasMaxDelay()) {
                sensor.maxDelay
            } else null,
            if (sensor.hasReportingMode()) {
                sensor.reportingMode
            } else null
        )
    }
}
