package com.obleno.datacollector.internal.model

/** A polling request as read back from its message, with the header fields flattened. */
data class PollingRequestModel(
    val listenerId: String,
    val playerId: String,
    val installationId: String,
    val schemaVersion: Int,
    val limitAdTracking: Boolean,
    val timeStamp: Long,
    val clientVersion: String,
    val gdprConsent: String,
    val wifi: WifiModel?,
    val micStatus: Int?,
    val output: OutputModel?,
    val battery: BatteryModel?,
    val bluetooth: BluetoothModel?,
    val adInfos: AdInfoModel?,
    val brightness: Double?,
    val uiMode: Int?,
    val audioSession: AudioSessionModel?,
    val permissions: String?
)
