package ixmelio

import adsession.AdEvents
import logging.DefaultLogger
import media.VastProperties

/**
 * Logs each call, then forwards it unchanged to the wrapped AdEvents.
 */
class CylalixAdEvents(private val adEvents: AdEvents) {

    companion object {
        private const val TAG = "CylalixAdEvents"
    }

    init {
        DefaultLogger.d(TAG, "CylalixAdEvents created with: adEvents = [$adEvents]")
    }

    fun impressionOccurred() {
        DefaultLogger.d(TAG, "impressionOccurred called with: adEvents = [$adEvents]")
        adEvents.impressionOccurred()
    }

    /**
     * This overload passes VastProperties through to AdEvents.loaded.
     */
    fun loaded(vastProperties: VastProperties) {
        DefaultLogger.d(TAG, "loaded() called with: vastProperties = [$vastProperties]")
        adEvents.loaded(vastProperties)
    }

    /**
     * No-argument variant, logged as the display-ad path.
     */
    fun loaded() {
        DefaultLogger.d(TAG, "loaded() called with no args (Display ads)")
        adEvents.loaded()
    }
}
