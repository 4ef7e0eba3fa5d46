/*
 * Holds one poll's device readings and turns them into the Polling.PollingEndpoint message each
 * time protoStructure is read. Each nested model supplies its own protoStructure, so the message
 * is built from the inner models outward, starting with the header.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Polling

/** The polling payload: the header fields and the device state read at this poll. */
data class PollingEndpointModel(
    val headerFields: HeaderFieldsModel,
    val wifi: WifiModel?,
    val micStatus: Int?,
    val output: OutputModel?,
    val battery: BatteryModel?,
    val bluetooth: BluetoothModel?,
    val adInfos: AdInfoModel?,
    val brightness: Double?,
    val uiMode: Int?,
    val audioSession: AudioSessionModel?,
    val activityData: List<ActivityData>?,
    val permissions: String?
) {
    /**
     * The message is rebuilt on every read, not cached. A null field is never set, so the message
     * shows it as absent rather than as 0 or an empty message.
     */
    val protoStructure: Polling.PollingEndpoint
        get() = Polling.PollingEndpoint.newBuilder().setHeaderFields(headerFields.protoStructure).also { builder ->
            wifi?.let { builder.setWifi(it.protoStructure) }
            micStatus?.let { builder.setMicStatus(it) }
            output?.let { builder.setOutput(it.protoStructure) }
            battery?.let { builder.setBattery(it.protoStructure) }
            bluetooth?.let { builder.setBluetooth(it.protoStructure) }
            adInfos?.let { builder.setAdInfos(it.protoStructure) }
            brightness?.let { builder.setBrightness(it) }
            uiMode?.let { builder.setUiMode(it) }
            audioSession?.let { builder.setAudioSession(it.protoStructure) }
            // Entries are appended in list order. A null list and an empty list both leave the
            // repeated field empty.
            activityData?.forEach { builder.addActivityData(it.protoStructure) }
            permissions?.let { builder.setPermissions(it) }
        }.build()
}
