/*
 * Round-trips data-collector models through protobuf bytes. A model's protoStructure is serialised
 * with toByteArray, parsed back with the generated parseFrom, and turned into a model again by the
 * matching mapper. Model equality is the main check, so every value, including nested lists and
 * nullable fields, must come back as it went out. All three tests reuse one shared header.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.AudioDeviceModel
import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothDeviceModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.CurrentRouteModel
import com.obleno.datacollector.internal.model.DynamicEndpointModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.obleno.datacollector.internal.model.PrivacyRegulationsModel
import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Dynamic
import com.obleno.datacollector.internal.proto.messages.Polling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Data-collector payloads travel as protobuf messages and read back into the same models. */
class PayloadProtoRoundTripTest {
    /**
     * Header shared by every payload. Its privacy model has one null value, and the second test
     * checks that gppConsent reads back as null.
     */
    private val header = HeaderFieldsModel(
        PrivacyRegulationsModel("1", "1YN-", null, true),
        "listener-1", false, "player-7", "install-3", 2, "4.1.0", 1_700_000_000_000
    )

    @Test
    fun aPollingPayloadSurvivesTheWireUnchanged() {
        val speaker = AudioDeviceModel("Speaker", "builtInSpeaker", null)
        val mic = AudioDeviceModel("Microphone", "builtInMic", true)
        // Every optional part is filled here, including a nested Bluetooth device list and an
        // audio route with both output and input lists. The round trip therefore exercises nested
        // lists alongside set and null values.
        val model = PollingEndpointModel(
            header,
            WifiModel(true, "enabled", "home"),
            1,
            OutputModel(0.4, true),
            BatteryModel(0.8, "charging", true),
            BluetoothModel("on", "Car", true, listOf(BluetoothDeviceModel("Car", "00:11", "a2dp", "1056", true))),
            AdInfoModel(duration = 30_000, id = "ad-9", serverTimestamp = 1_700_000_000_500),
            0.5,
            2,
            AudioSessionModel(CurrentRouteModel(listOf(speaker), listOf(mic)), null),
            listOf(ActivityData(1_700_000_000_100, "01000", "ENTER")),
            "1101"
        )

        val bytes = model.protoStructure.toByteArray()
        // The message is parsed from the raw bytes rather than reused, so only what survives
        // serialisation reaches the mapper.
        val back = PollingEndpointMapper().instanceFromProtoStructure(Polling.PollingEndpoint.parseFrom(bytes))

        assertEquals(model, back)
    }

    @Test
    fun valuesLeftOutStayAbsentInsteadOfTurningIntoDefaults() {
        // Almost every optional value is null here. The single Bluetooth device has only its first
        // two values set.
        val model = PollingEndpointModel(
            header, WifiModel(false, null, null), null, null, null,
            BluetoothModel("off", null, null, listOf(BluetoothDeviceModel("Watch", "22:33", null, null, null))),
            null, null, null, null, null, null
        )

        val message = Polling.PollingEndpoint.parseFrom(model.protoStructure.toByteArray())
        // hasBrightness and hasSsid being false shows that nulls are written as absent fields, not
        // as protobuf default values.
        assertFalse(message.hasBrightness())
        assertFalse(message.wifi.hasSsid())
        val back = PollingEndpointMapper().instanceFromProtoStructure(message)

        assertEquals(model, back)
        // These check nulls at three depths: a top-level list, a field of a list element, and a
        // field inside the nested header.
        assertNull(back.activityData)
        assertNull(back.bluetooth!!.devices[0].connected)
        assertNull(back.headerFields.privacyRegulationsModel.gppConsent)
    }

    @Test
    fun aDynamicPayloadKeepsItsSamplesInOrder() {
        // acc holds two samples and gyro holds one, and the last value is null in one sample.
        // Equality after the round trip therefore also checks list order and a nullable field
        // inside a sample.
        val acc = listOf(SensorDataModel(0.1, 9.8, 0.0, 10, false, 3), SensorDataModel(0.2, 9.7, 0.1, 20, true, null))
        val gyro = listOf(SensorDataModel(1.0, 0.0, -1.0, 15, false, 2))
        val model = DynamicEndpointModel(header, 5, acc, gyro)

        val back = DynamicEndpointMapper().instanceFromProtoStructure(
            Dynamic.DynamicEndpoint.parseFrom(model.protoStructure.toByteArray())
        )

        assertEquals(model, back)
    }
}
