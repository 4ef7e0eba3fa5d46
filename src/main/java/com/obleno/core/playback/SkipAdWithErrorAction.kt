/*
 * Deferred call that hands the stored error to the manager's skipAd.
 */
package com.obleno.core.playback

import ad.manager.AdManager

class SkipAdWithErrorAction(val manager: AdManager, val error: Error) {

    operator fun invoke() {
        manager.skipAd(error)
    }

}
