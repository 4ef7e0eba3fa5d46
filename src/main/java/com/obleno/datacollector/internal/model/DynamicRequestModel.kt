package com.obleno.datacollector.internal.model

/** A dynamic request as read back from its message, with the header fields flattened. */
data class DynamicRequestModel(
    val acc: List<SensorDataModel>,
    val gyro: List<SensorDataModel>,
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val gdprConsentFlag: String,
    val firstEntryEpoch: Long
)
