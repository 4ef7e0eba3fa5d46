/*
 * Turns a Polling PollingEndpoint protobuf message into a PollingEndpointModel. Header fields are
 * always converted, and every other part is optional. A nested message goes through its model's
 * companion converter and a scalar is copied, but only when the message has it; otherwise the
 * model field is null.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Polling.PollingEndpoint

class PollingEndpointMapper {

    /**
     * activityData is repeated and has no has-check, so activityDataCount is tested instead. An
     * empty list therefore becomes null: zero entries give null, and three entries give a
     * three-element list.
     */
    fun instanceFromProtoStructure(pollingEndpoint: PollingEndpoint): PollingEndpointModel {
        // headerFields is read without a presence check, so an unset header reaches
        // HeaderFieldsModel's converter as protobuf's default instance.
        return PollingEndpointModel(
            headerFields = HeaderFieldsModel.Companion.instanceFromProtoStructure(pollingEndpoint.headerFields),
            wifi = if (pollingEndpoint.hasWifi()) WifiModel.Companion.instanceFromProtoStructure(pollingEndpoint.wifi) else null,
            micStatus = if (pollingEndpoint.hasMicStatus()) pollingEndpoint.micStatus else null,
            output = if (pollingEndpoint.hasOutput()) OutputModel.Companion.instanceFromProtoStructure(pollingEndpoint.output) else null,
            bluetooth = if (pollingEndpoint.hasBluetooth()) BluetoothModel.Companion.instanceFromProtoStructure(pollingEndpoint.bluetooth) else null,
            adInfos = if (pollingEndpoint.hasAdInfos()) AdInfoModel.Companion.instanceFromProtoStructure(pollingEndpoint.adInfos) else null,
            brightness = if (pollingEndpoint.hasBrightness()) pollingEndpoint.brightness else null,
            battery = if (pollingEndpoint.hasBattery()) BatteryModel.Companion.instanceFromProtoStructure(pollingEndpoint.battery) else null,
            uiMode = if (pollingEndpoint.hasUiMode()) pollingEndpoint.uiMode else null,
            audioSession = if (pollingEndpoint.hasAudioSession()) AudioSessionModel.Companion.instanceFromProtoStructure(pollingEndpoint.audioSession) else null,
            activityData = if( pollingEndpoint.activityDataCount > 0) pollingEndpoint.activityDataList.map { ActivityData.Companion.instanceFromProtoStructure(it) } else null,
            permissions = if(pollingEndpoint.hasPermissions()) pollingEndpoint.permissions else null
        )
    }
}
