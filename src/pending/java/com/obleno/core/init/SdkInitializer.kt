package com.obleno.core.init

import config.ZcConfigHolder
import events.SdkEvents

object SdkInitializer {
    /**
     * The config is initialized before the listener is attached.
     */
    fun start() {
        ZcConfigHolder.initialize()
        ZcConfigHolder.addListener(SdkEvents.initialized)
    }
}
