package com.obleno.interactivead.internal.model

/** Parameters of the shake method; vibrate (default true) gives haptic feedback on detection. */
class ShakeParams(
    initialInactivityTimeInMillis: Long? = null,
    extendableTimeInMillis: Long? = null,
    val vibrate: Boolean? = null
) : DetectorParams(initialInactivityTimeInMillis, extendableTimeInMillis)
