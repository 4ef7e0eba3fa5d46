package com.obleno.cylalix.plugin.internal

import ad.vast.model.Verification
import com.ad.core.adFetcher.model.Ad

/**
 * What the CYLALIX plugin asks of its model: the SDK's activation and the tracking of the ad that plays.
 */
interface CylalixModelInterface {

    /**
     * Told when CYLALIX is active (the model started) and when it stops (the model is cleaned up).
     */
    interface Listener {
        fun onCylalixActive(active: Boolean) {}
    }

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun initialize()
    fun start()
    fun cleanup()
    fun setupCylalixFactories()
    fun setupAndStartCylalixTracking(
        verificationScriptResources: List<Verification>,
        creativeType: Ad.AdType,
        impressionOwner: String?,
        skipOffset: Double?,
        contentDuration: Double,
        playerVolume: Float,
        playerView: Int?,
    )
    fun finishCylalixTracking()
    fun onComplete()
    fun onError(message: String)
    fun onFirstQuartile()
    fun onMidpoint()
    fun onThirdQuartile()
    fun onPause()
    fun onResume()
    fun onSkip()
    fun onPlayerVolumeChange(volume: Float)
}
