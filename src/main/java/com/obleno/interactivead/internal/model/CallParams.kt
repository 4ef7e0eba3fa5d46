package com.obleno.interactivead.internal.model

/** Parameters of the call action: the number, and whether to call it directly or open the dialer. */
data class CallParams(
    val number: String,
    val directCall: Boolean = false
)
