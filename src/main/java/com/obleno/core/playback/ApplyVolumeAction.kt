/*
 * Deferred call that passes the stored volume to the manager when invoked.
 */
package com.obleno.core.playback

import ad.manager.AdManager

class ApplyVolumeAction(val manager: AdManager, val volume: Float) {

    operator fun invoke() {
        manager.onVolumeChanged2(volume)
    }

}
