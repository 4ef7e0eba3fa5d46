/*
 * Handles a new volume by calling onVolumeChanged first, then updateVolume.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup

internal val VolumeChanged: suspend AdDownloadSetup.(Float) -> Unit = { vol ->
    onVolumeChanged(vol)
    updateVolume(vol)
}
