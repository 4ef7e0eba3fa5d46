/*
 * While the manager listens, reports the stored URL through notifyError with a null second
 * argument.
 */
package com.obleno.core.playback

import ad.manager.AdManager

class PlayAdUrlAction(val manager: AdManager, val url: String) {

    operator fun invoke() {
        if (manager.listeningToAdPlayer) {
            manager.notifyError(url, null)
        }
    }

}
