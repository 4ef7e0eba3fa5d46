/*
 * Collects the device description sent with a profile upload and turns it into the
 * Profile.ProfileEndpoint message on each read of protoStructure. HeaderFieldsModel supplies the
 * common header first. Storage, battery, Bluetooth, Wi-Fi, carrier, locale, output, sensors and
 * installed apps each build their own message, which this one embeds.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Profile

/** The profile payload: the header fields and what describes the device. */
data class ProfileEndpointModel(
    val headerFields: HeaderFieldsModel,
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
) {
    /**
     * The header is always set. Every nullable field is set only when present, so an unreadable
     * value is absent from the message rather than sent as zero or empty.
     */
    val protoStructure: Profile.ProfileEndpoint
        get() = Profile.ProfileEndpoint.newBuilder().setHeaderFields(headerFields.protoStructure).also { builder ->
            bundleId?.let { builder.setBundleId(it) }
            bundleVersion?.let { builder.setBundleVersion(it) }
            deviceName?.let { builder.setDeviceName(it) }
            storageInfo?.let { builder.setStorageInfo(it.protoStructure) }
            battery?.let { builder.setBattery(it.protoStructure) }
            bluetooth?.let { builder.setBluetooth(it.protoStructure) }
            wifi?.let { builder.setWifi(it.protoStructure) }
            carrier?.let { builder.setCarrier(it.protoStructure) }
            locale?.let { builder.setLocale(it.protoStructure) }
            brightness?.let { builder.setBrightness(it) }
            device?.let { builder.setDevice(it) }
            output?.let { builder.setOutput(it.protoStructure) }
            micStatus?.let { builder.setMicStatus(it) }
            model?.let { builder.setModel(it) }
            manufacturer?.let { builder.setManufacturer(it) }
            board?.let { builder.setBoard(it) }
            brand?.let { builder.setBrand(it) }
            product?.let { builder.setProduct(it) }
            osVersion?.let { builder.setOsVersion(it) }
            // Unlike the other fields, these lists are not nullable. An empty list adds no
            // entries, and each sensor or app is appended in list order, so two equal entries are
            // sent twice.
            sensorList.forEach { builder.addSensors(it.protoStructure) }
            installedApps.forEach { builder.addInstalledApps(it.protoStructure) }
        }.build()
}
