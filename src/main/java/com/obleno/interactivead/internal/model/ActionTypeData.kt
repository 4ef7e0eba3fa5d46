package com.obleno.interactivead.internal.model

import com.obleno.interactivead.internal.action.Action.ActionId

/**
 * What an interactive ad does once its method detects the listener's answer: the action id, its
 * parameters (CallParams, NavigateParams, ... by id), and the notifications and tracking URLs keyed
 * by tracking event.
 */
data class ActionTypeData(
    val id: ActionId?,
    val params: Any?,
    val notifications: Map<String, NotificationData>?,
    val trackingEvents: Map<String, List<String>>?
)
