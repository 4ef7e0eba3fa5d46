/*
 * Converts a ProfileEndpoint protobuf message into a ProfileEndpointModel that describes the
 * device. The model holds header fields, app bundle data, hardware and OS strings, and nested
 * storage, battery, Bluetooth, wifi, carrier, locale and output data. Optional scalars and nested
 * messages go through a has-check and become null when absent, and nested messages are converted
 * by their own model's instanceFromProtoStructure. Repeated sensor and installed-app entries are
 * mapped one by one, keeping their order.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.CarrierModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.InstalledAppModel
import com.obleno.datacollector.internal.model.LocaleModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.ProfileEndpointModel
import com.obleno.datacollector.internal.model.SensorModel
import com.obleno.datacollector.internal.model.StorageInfoModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Profile.ProfileEndpoint

class ProfileEndpointMapper {

    /**
     * Unlike the other nested messages, headerFields is converted without a has-check, so
     * HeaderFieldsModel always receives whatever the getter returns, even for a message that never
     * set it.
     */
    fun instanceFromProtoStructure(profileEndpoint: ProfileEndpoint): ProfileEndpointModel {

        // map it to a ProfileEndpointModel object
        return ProfileEndpointModel(
            headerFields = HeaderFieldsModel.instanceFromProtoStructure(profileEndpoint.headerFields),
            bundleId = if (profileEndpoint.hasBundleId()) profileEndpoint.bundleId else null,
            bundleVersion = if (profileEndpoint.hasBundleVersion()) profileEndpoint.bundleVersion else null,
            deviceName = if (profileEndpoint.hasDeviceName()) profileEndpoint.deviceName else null,

            storageInfo = if (profileEndpoint.hasStorageInfo()) StorageInfoModel.instanceFromProtoStructure(profileEndpoint.storageInfo) else null,
            battery = if (profileEndpoint.hasBattery()) BatteryModel.instanceFromProtoStructure(profileEndpoint.battery) else null,
            bluetooth = if (profileEndpoint.hasBluetooth()) BluetoothModel.instanceFromProtoStructure(profileEndpoint.bluetooth) else null,
            wifi = if (profileEndpoint.hasWifi()) WifiModel.instanceFromProtoStructure(profileEndpoint.wifi) else null,
            carrier = if (profileEndpoint.hasCarrier()) CarrierModel.instanceFromProtoStructure(profileEndpoint.carrier) else null,
            locale = if (profileEndpoint.hasLocale()) LocaleModel.instanceFromProtoStructure(profileEndpoint.locale) else null,
            brightness = if (profileEndpoint.hasBrightness()) profileEndpoint.brightness else null,
            device = if (profileEndpoint.hasDevice()) profileEndpoint.device else null,
            output = if (profileEndpoint.hasOutput()) OutputModel.instanceFromProtoStructure(profileEndpoint.output) else null,
            micStatus = if (profileEndpoint.hasMicStatus()) profileEndpoint.micStatus else null,
            model = if (profileEndpoint.hasModel()) profileEndpoint.model else null,
            manufacturer = if (profileEndpoint.hasManufacturer()) profileEndpoint.manufacturer else null,
            board = if (profileEndpoint.hasBoard()) profileEndpoint.board else null,
            brand = if (profileEndpoint.hasBrand()) profileEndpoint.brand else null,
            product = if (profileEndpoint.hasProduct()) profileEndpoint.product else null,
            osVersion = if (profileEndpoint.hasOsVersion()) profileEndpoint.osVersion else null,

            sensorList = profileEndpoint.sensorsList.map {
                // Repeated fields carry no presence flag, so no has-check is used. An empty
                // sensors list yields an empty sensorList, not null, and three sensors in the
                // message yield three SensorModel entries in the same order.
                SensorModel.instanceFromProtoStructure(it)
            },

            installedApps = profileEndpoint.installedAppsList.map {
                // Installed apps follow the same rule as sensors: each entry becomes one
                // InstalledAppModel, and an empty list in the message gives an empty list in the
                // model.
                InstalledAppModel.instanceFromProtoStructure(it)
            }
        )
    }
}
