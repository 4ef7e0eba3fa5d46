package com.obleno.cylalix.plugin

import app.sdk.core.AppContextHolder

/**
 * The partner the SDK names to CYLALIX: "Obleno", with the host application's version.
 */
object OmidPartner {
    const val name = "Obleno"

    /** The host application's version name; "" before the SDK has a context. */
    val hostAppVersion: String
        get() = AppContextHolder.applicationVersion
}
