/*
 * Describes one device sensor and converts it to the Profile.Sensor message. Reading a message
 * back is delegated to SensorMapper.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Profile
import proto.mapping.SensorMapper

/** One hardware sensor of the device, as the sensor manager describes it. */
data class SensorModel(
    val type: Int,
    val key: String?,
    val isDefault: Boolean,
    val name: String,
    val vendor: String,
    val version: Int,
    val power: Double,
    val resolution: Double,
    val minDelay: Int,
    val maximumRange: Double,
    val fifoMaxEventCount: Int?,
    val fifoReservedEventCount: Int?,
    val maxDelay: Int?,
    val reportingMode: Int?
) {
    /**
     * Fields every sensor reports are always set. The nullable ones (key, the FIFO counts,
     * maxDelay and reportingMode) are set only when known, which keeps "unknown" apart from a
     * reported value.
     */
    val protoStructure: Profile.Sensor
        get() = Profile.Sensor.newBuilder().setType(type).also { builder ->
            key?.let { builder.setKey(it) }
            builder.setIsDefault(isDefault)
            builder.setName(name)
            builder.setVendor(vendor)
            builder.setVersion(version)
            builder.setPower(power)
            builder.setResolution(resolution)
            builder.setMinDelay(minDelay)
            builder.setMaximumRange(maximumRange)
            fifoMaxEventCount?.let { builder.setFifoMaxEventCount(it) }
            fifoReservedEventCount?.let { builder.setFifoReservedEventCount(it) }
            maxDelay?.let { builder.setMaxDelay(it) }
            reportingMode?.let { builder.setReportingMode(it) }
        }.build()

    companion object {
        // Kept on the companion so callers convert in both directions through the model type
        // itself.
        fun instanceFromProtoStructure(sensor: Profile.Sensor): SensorModel = SensorMapper.instanceFromProtoStructure(sensor)
    }
}
