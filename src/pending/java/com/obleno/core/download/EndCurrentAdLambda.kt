/*
 * Ends the current ad, doing nothing once the setup is inactive.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup

internal val EndCurrentAd: suspend AdDownloadSetup.() -> Unit = {
    if (isActive) {
        endCurrentAd()
    }
}
