package com.obleno.datacollector.internal.model

/** A tracking request as read back from its message, with the header fields flattened. */
data class TrackingRequestModel(
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val gdprConsent: String,
    val gps: GpsModel?
)
