package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common
import proto.mapping.BluetoothMapper

/** Bluetooth adapter state with the devices it knows. */
data class BluetoothModel(
    val state: String,
    val deviceName: String?,
    val connected: Boolean?,
    val devices: List<BluetoothDeviceModel>
) {
    val protoStructure: Common.Bluetooth
        get() = Common.Bluetooth.newBuilder().setState(state).also { builder ->
            deviceName?.let { builder.setDeviceName(it) }
            connected?.let { builder.setConnected(it) }
            devices.forEach { builder.addDevices(it.protoStructure) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(bluetooth: Common.Bluetooth): BluetoothModel = BluetoothMapper.instanceFromProtoStructure(bluetooth)
    }
}
