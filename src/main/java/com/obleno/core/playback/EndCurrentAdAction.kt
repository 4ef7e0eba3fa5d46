/*
 * Deferred call that ends the manager's current ad, always passing false.
 */
package com.obleno.core.playback

import ad.manager.AdManager

class EndCurrentAdAction(val manager: AdManager) {

    operator fun invoke() {
        manager.let {
            AdManager.endCurrentAd(manager, false)
        }
    }

}
