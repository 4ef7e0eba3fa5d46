/*
 * Converts a ProfileRequest protobuf message into a ProfileRequestModel, combining the request
 * identity fields with the same device profile that ProfileEndpoint carries. The listener, player
 * and installation IDs, schema version, ad-tracking limit, timestamp and client version are copied
 * directly from the getters with no has-check. Whatever a getter returns is therefore kept, even
 * when the sender left that field unset. Every other scalar and nested message is null when its
 * has-check fails, and nested messages are converted by their own model's
 * instanceFromProtoStructure.
 */
package proto.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.CarrierModel
import com.obleno.datacollector.internal.model.InstalledAppModel
import com.obleno.datacollector.internal.model.LocaleModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.ProfileRequestModel
import com.obleno.datacollector.internal.model.SensorModel
import com.obleno.datacollector.internal.model.StorageInfoModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Profile.ProfileRequest

class ProfileRequestMapper {

    /**
     * GDPR consent is set to GDPRConsent.NOT_APPLICABLE's raw value for every request, whatever
     * the message contains; no consent field of ProfileRequest is read here.
     */
    fun instanceFromProtoStructure(profileRequest: ProfileRequest): ProfileRequestModel {

        // map it to a ProfileRequestModel object
        return ProfileRequestModel(
            listenerId = profileRequest.listenerID,
            playerId = profileRequest.playerID,
            installationId = profileRequest.installationID,
            schemaVersion = profileRequest.schemaVersion,
            limitAdTracking = profileRequest.limitAdTracking,
            timeStamp = profileRequest.timestamp,
            clientVersion = profileRequest.clientVersion,
            gdprConsent = GDPRConsent.NOT_APPLICABLE.rawValue,

            bundleId = if (profileRequest.hasBundleId()) profileRequest.bundleId else null,
            bundleVersion = if (profileRequest.hasBundleVersion()) profileRequest.bundleVersion else null,
            deviceName = if (profileRequest.hasDeviceName()) profileRequest.deviceName else null,

            storageInfo = if (profileRequest.hasStorageInfo()) StorageInfoModel.instanceFromProtoStructure(profileRequest.storageInfo) else null,
            battery = if (profileRequest.hasBattery()) BatteryModel.instanceFromProtoStructure(profileRequest.battery) else null,
            bluetooth = if (profileRequest.hasBluetooth()) BluetoothModel.instanceFromProtoStructure(profileRequest.bluetooth) else null,
            wifi = if (profileRequest.hasWifi()) WifiModel.instanceFromProtoStructure(profileRequest.wifi) else null,
            carrier = if (profileRequest.hasCarrier()) CarrierModel.instanceFromProtoStructure(profileRequest.carrier) else null,
            locale = if (profileRequest.hasLocale()) LocaleModel.instanceFromProtoStructure(profileRequest.locale) else null,
            brightness = if (profileRequest.hasBrightness()) profileRequest.brightness else null,
            device = if (profileRequest.hasDevice()) profileRequest.device else null,
            output = if (profileRequest.hasOutput()) OutputModel.instanceFromProtoStructure(profileRequest.output) else null,
            micStatus = if (profileRequest.hasMicStatus()) profileRequest.micStatus else null,
            model = if (profileRequest.hasModel()) profileRequest.model else null,
            manufacturer = if (profileRequest.hasManufacturer()) profileRequest.manufacturer else null,
            board = if (profileRequest.hasBoard()) profileRequest.board else null,
            brand = if (profileRequest.hasBrand()) profileRequest.brand else null,
            product = if (profileRequest.hasProduct()) profileRequest.product else null,
            osVersion = if (profileRequest.hasOsVersion()) profileRequest.osVersion else null,

            sensorList = profileRequest.sensorsList.map {
                // Sensors are a repeated field, so they are mapped without a has-check. An empty
                // list in the message gives an empty sensorList rather than null, and the order of
                // the entries is kept.
                SensorModel.instanceFromProtoStructure(it)
            },

            installedApps = profileRequest.installedAppsList.map {
                // Each installed-app entry becomes one InstalledAppModel; for example, two apps in
                // the message produce a two-element installedApps list.
                InstalledAppModel.instanceFromProtoStructure(it)
            }
        )
    }
}
