package com.obleno.interactivead.internal.model

/** Parameters of the tap-tap method; vibrate gives haptic feedback on detection. */
class TapTapParams(
    initialInactivityTimeInMillis: Long? = null,
    extendableTimeInMillis: Long? = null,
    val vibrate: Boolean = true
) : DetectorParams(initialInactivityTimeInMillis, extendableTimeInMillis)
