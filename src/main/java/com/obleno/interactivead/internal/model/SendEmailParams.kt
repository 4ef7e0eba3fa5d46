package com.obleno.interactivead.internal.model

/** Parameters of the send-email action: the recipients, subject and body of the prepared mail. */
data class SendEmailParams(
    val to: List<String>?,
    val subject: String?,
    val body: String?
)
