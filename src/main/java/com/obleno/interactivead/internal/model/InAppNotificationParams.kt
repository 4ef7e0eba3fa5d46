package com.obleno.interactivead.internal.model

/** Parameters of the in-app notification method: its buttons. */
class InAppNotificationParams(
    initialInactivityTimeInMillis: Long? = null,
    extendableTimeInMillis: Long? = null,
    val buttons: List<InAppButton>?
) : DetectorParams(initialInactivityTimeInMillis, extendableTimeInMillis)
