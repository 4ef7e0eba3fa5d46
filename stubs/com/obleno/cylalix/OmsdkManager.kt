// Stand-in for the Open Measurement SDK's entry point (IAB OM SDK, not served by the registry; the tree holds
// its enums under com.obleno.cylalix). Activation only marks the SDK active for this process: sessions can be
// created after it, as in the SDK; no measurement script runs here.
package com.obleno.cylalix

import android.content.Context

object OmsdkManager {
    @Volatile
    private var activated = false

    @JvmStatic
    val isActivated: Boolean
        get() = activated

    /** Activates the SDK for the application of [context]; later calls keep it active. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun activate(context: Context) {
        activated = true
    }
}
