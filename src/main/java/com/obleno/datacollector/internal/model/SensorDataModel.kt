/*
 * Converts one motion sensor sample to the Dynamic.SensorData message and back. The reverse
 * direction is left to SensorDataMapper.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Dynamic
import proto.mapping.SensorDataMapper

/**
 * One motion sensor sample: the three axes, the event time, whether the app was in the background
 * (b) and the sample's accuracy (a).
 */
data class SensorDataModel(
    val x: Double,
    val y: Double,
    val z: Double,
    val t: Long,
    val b: Boolean,
    val a: Int?
) {
    /**
     * The axes, time and background flag are always set. a, the only nullable value, is left unset
     * when null, so its absence survives.
     */
    val protoStructure: Dynamic.SensorData
        get() = Dynamic.SensorData.newBuilder().setX(x).setY(y).setZ(z).setT(t).setB(b).also { builder ->
            a?.let { builder.setA(it) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(sensorData: Dynamic.SensorData): SensorDataModel =
            SensorDataMapper.instanceFromProtoStructure(sensorData)
    }
}
