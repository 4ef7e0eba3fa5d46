/*
 * Maps the Bluetooth state message to BluetoothModel, handing each listed device to
 * BluetoothDeviceMapper.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth

object BluetoothMapper {
    fun instanceFromProtoStructure(bluetooth: Bluetooth): BluetoothModel = BluetoothModel(
        bluetooth.state,
        if (bluetooth.hasDeviceName()) {
            // Device name and connected flag become null when absent; an empty device list yields
            // an empty list.
            bluetooth.deviceName
        } else null,
        if (bluetooth.hasConnected()) {
            bluetooth.connected
        } else null,
        bluetooth.devicesList.map(BluetoothDeviceMapper::instanceFromProtoStructure)
    )
}
