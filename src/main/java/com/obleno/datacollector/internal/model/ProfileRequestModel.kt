package com.obleno.datacollector.internal.model

/** A profile request as read back from its message, with the header fields flattened. */
data class ProfileRequestModel(
    val listenerId: String,
    val playerId: String,
    val installationId: String,
    val schemaVersion: Int,
    val limitAdTracking: Boolean,
    val timeStamp: Long,
    val clientVersion: String,
    val gdprConsent: String,
    val bundleId: String?,
    val bundleVersion: String?,
    val deviceName: String?,
    val storageInfo: StorageInfoModel?,
    val battery: BatteryModel?,
    val bluetooth: BluetoothModel?,
    val wifi: WifiModel?,
    val carrier: CarrierModel?,
    val locale: LocaleModel?,
    val brightness: Double?,
    val device: String?,
    val output: OutputModel?,
    val micStatus: Int?,
    val model: String?,
    val manufacturer: String?,
    val board: String?,
    val brand: String?,
    val product: String?,
    val osVersion: String?,
    val sensorList: List<SensorModel>,
    val installedApps: List<InstalledAppModel>
)
