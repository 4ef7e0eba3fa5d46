/*
 * Configuration for the Android wearable provider, with one shared default instance.
 */
package com.renvolia.framework.wearable.android

import com.renvolia.framework.base.wearable.ProviderConfig

class WearableConfig : ProviderConfig() {

    companion object {
        val defaultConfig = WearableConfig()
    }

}
