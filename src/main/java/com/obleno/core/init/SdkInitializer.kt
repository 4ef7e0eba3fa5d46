/*
 * start initializes ZcConfigHolder and only then adds SdkEvents' connection listener to it, so the
 * listener is attached to an already initialized holder.
 */
package com.obleno.core.init

import app.zc.ZcConfigHolder
import app.core2.SdkEvents

object SdkInitializer {
    fun start() {
        ZcConfigHolder.initialize()
        ZcConfigHolder.addListener(SdkEvents.connectionListener)
    }
}
