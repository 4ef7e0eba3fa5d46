package telroro

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import com.obleno.datacollector.internal.model.BluetoothDeviceModel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class BluetoothProfileListener(
    private val devices: List<BluetoothDeviceModel>,
    private val adapter: BluetoothAdapter,
    private val latchRef: Ref.ObjectRef<CountDownLatch?>
) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profileType: Int, proxy: BluetoothProfile) {

        devices.forEach { deviceModel ->
            for (device in proxy.connectedDevices) {
                // Matching uses contains, so a device counts when its address includes the model's
                // address as a substring.
                if (device.address.contains(deviceModel.address)) {
                    deviceModel.connected = true
                    deviceModel.profile =
                        BluetoothCollector.bluetoothProfileToString(profileType)
                    // Stops at the first matching connected device, so a model takes the profile
                    // of one match only.
                    break
                }
            }
        }

        // The proxy is closed before the latch is released, so a waiting thread resumes only after
        // cleanup; a null latch is skipped.
        adapter.closeProfileProxy(profileType, proxy)
        latchRef.element?.countDown()
    }

    override fun onServiceDisconnected(profileType: Int) { }
}
