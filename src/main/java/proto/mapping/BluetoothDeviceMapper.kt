/*
 * Maps one Bluetooth device message to BluetoothDeviceModel; BluetoothMapper calls it for each
 * entry in a device list.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.BluetoothDeviceModel
import com.obleno.datacollector.internal.proto.messages.Common.BluetoothDevice

object BluetoothDeviceMapper {
    fun instanceFromProtoStructure(bluetoothDevice: BluetoothDevice): BluetoothDeviceModel =
          BluetoothDeviceModel(
            bluetoothDevice.name,
            bluetoothDevice.address,
            if (bluetoothDevice.hasProfile()) {
                // Profile, class and connected state are each checked with their has-method, so a
                // field missing from the message becomes null rather than its protobuf default.
                bluetoothDevice.profile
            } else null,
            if (bluetoothDevice.hasBluetoothClass()) {
                bluetoothDevice.bluetoothClass
            } else null,
            if (bluetoothDevice.hasConnected()) {
                bluetoothDevice.connected
            } else null
        )
}
