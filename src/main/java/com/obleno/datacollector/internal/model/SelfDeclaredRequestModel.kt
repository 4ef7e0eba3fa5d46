package com.obleno.datacollector.internal.model

/** A self-declared request as read back from its message, with the header fields flattened. */
data class SelfDeclaredRequestModel(
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val gdprConsent: String,
    val selfDeclared: String
)
