/*
 * Carries the optional player controller that banner adverts need. It also holds a replaceable
 * default config.
 */
package com.renvolia.framework.adverts.triton

import advert.AdvertConfigDefaults
import com.renvolia.framework.base.player.PlayerController

class TritonConfig constructor(
    // optional player controller, used by banner adverts
    val player: PlayerController?
) : AdvertConfigDefaults() {
    companion object {
        private var defaultInstance: TritonConfig = TritonConfig(null)
        /**
         * AdProviderTriton reads this once, when that object is first accessed. Setting a new
         * default afterwards does not change that provider's config.
         */
        var defaultConfig: TritonConfig
            get() = defaultInstance
            set(value) {
                defaultInstance = value
            }
    }
}
