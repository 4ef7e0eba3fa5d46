package com.obleno.interactivead.internal.model

/**
 * Parameters every detection method may carry: how long to wait before listening and how long the
 * ad may be extended while listening, both in milliseconds.
 */
open class DetectorParams(
    open val initialInactivityTimeInMillis: Long? = null,
    open val extendableTimeInMillis: Long? = null
)
