/*
 * Advert config holding an optional player controller, with a replaceable default that has no
 * player.
 */
package com.renvolia.framework.adverts.obleno

import advert.AdvertConfigDefaults
import com.renvolia.framework.base.player.PlayerController

class ObleNoConfig(val player: PlayerController?) : AdvertConfigDefaults() {
    companion object {
        var defaultConfig = ObleNoConfig(null)
    }
}
