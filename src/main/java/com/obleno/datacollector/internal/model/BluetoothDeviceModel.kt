package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common

/** One bonded or connected Bluetooth device. */
data class BluetoothDeviceModel(
    val name: String,
    val address: String,
    var profile: String?,
    val bluetoothClass: String?,
    var connected: Boolean?
) {
    val protoStructure: Common.BluetoothDevice
        get() = Common.BluetoothDevice.newBuilder().setName(name).setAddress(address).also { builder ->
            profile?.let { builder.setProfile(it) }
            bluetoothClass?.let { builder.setBluetoothClass(it) }
            connected?.let { builder.setConnected(it) }
        }.build()
}
