package com.obleno.interactivead.internal.model

/** Parameters of the permission action: the Android permissions to request. */
data class PermissionParams(
    val list: List<String>?
)
