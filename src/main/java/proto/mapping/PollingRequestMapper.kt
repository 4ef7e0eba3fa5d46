/*
 * Converts a decoded PollingRequest protobuf message into the PollingRequestModel used by the data
 * collector. The identifying fields are copied straight from the message getters. Each optional
 * field is read only when its has-check passes and otherwise becomes null, so an absent value
 * stays distinguishable from a default one. Nested messages are handed to the matching model's
 * instanceFromProtoStructure. The mapper holds no state, so one instance can be reused for any
 * number of messages.
 */
package proto.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.PollingRequestModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Polling.PollingRequest

class PollingRequestMapper {

    /**
     * The GDPR consent is not taken from the message: it is fixed to GDPRConsent.NOT_APPLICABLE's
     * raw value for every request mapped here.
     */
    fun instanceFromProtoStructure(pollingRequest: PollingRequest): PollingRequestModel {

        // Wifi is converted before the constructor call, but it follows the same rule as the other
        // optional fields: no wifi in the message means wifi is null in the model.
        val wifiModel = if (pollingRequest.hasWifi()) WifiModel.instanceFromProtoStructure(pollingRequest.wifi) else null

        // map it to a PollingRequestModel object
        return PollingRequestModel(
            listenerId = pollingRequest.listenerID,
            playerId = pollingRequest.playerID,
            installationId = pollingRequest.installationID,
            schemaVersion = pollingRequest.schemaVersion,
            limitAdTracking = pollingRequest.limitAdTracking,
            timeStamp = pollingRequest.timestamp,
            clientVersion = pollingRequest.clientVersion,
            gdprConsent = GDPRConsent.NOT_APPLICABLE.rawValue,

            wifi = wifiModel,
            micStatus = if (pollingRequest.hasMicStatus()) pollingRequest.micStatus else null,
            output = if (pollingRequest.hasOutput()) OutputModel.instanceFromProtoStructure(pollingRequest.output) else null,
            battery = if (pollingRequest.hasBattery()) BatteryModel.instanceFromProtoStructure(pollingRequest.battery) else null,
            bluetooth = if (pollingRequest.hasBluetooth()) BluetoothModel.instanceFromProtoStructure(pollingRequest.bluetooth) else null,
            adInfos = if (pollingRequest.hasAdInfos()) AdInfoModel.instanceFromProtoStructure(pollingRequest.adInfos) else null,
            brightness = if (pollingRequest.hasBrightness()) pollingRequest.brightness else null,
            uiMode = if (pollingRequest.hasUiMode()) pollingRequest.uiMode else null,
            audioSession = if (pollingRequest.hasAudioSession()) AudioSessionModel.instanceFromProtoStructure(pollingRequest.audioSession) else null,
            permissions = if (pollingRequest.hasPermissions()) pollingRequest.permissions else null
        )
    }
}
