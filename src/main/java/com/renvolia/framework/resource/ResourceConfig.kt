package com.renvolia.framework.resource

import resourcebase.ResourceConfigBase

class ResourceConfig : ResourceConfigBase() {
    companion object {
        /**
         * The apply block is empty, so the default config carries only the base-class defaults.
         */
        val defaultConfig =
            ResourceConfig().apply {}
    }
}
