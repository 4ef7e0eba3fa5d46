package com.obleno.interactivead.internal.model

/** A local notification shown for a tracking event of an interactive ad. */
data class NotificationData(
    val title: String?,
    val text: String?,
    val bigIconURL: String?
)
