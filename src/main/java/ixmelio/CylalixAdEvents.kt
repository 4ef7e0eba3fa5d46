/*
 * Wraps one AdEvents instance and logs each call through DefaultLogger before passing it on
 * unchanged. The four-argument loaded overload picks the display variant or builds VastProperties,
 * always with STANDALONE position and a true flag, and then routes into the single-argument
 * loaded.
 */
package ixmelio

import com.obleno.cylalix.adsession.AdEvents
import com.obleno.cylalix.media.Position
import com.obleno.cylalix.media.VastProperties
import com.obleno.cylalix.model.CreativeType
import logging.DefaultLogger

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

    fun loaded(vastProperties: VastProperties) {
        DefaultLogger.d(TAG, "loaded() called with: vastProperties = [$vastProperties]")
        adEvents.loaded(vastProperties)
    }

    /**
     * Loaded event of a tracker's ad: display creatives take the no-argument variant; audio and video
     * ads send VAST properties, skippable at skipDelaySec when that comes before the end of the ad.
     */
    fun loaded(creativeType: CreativeType, videoLength: Double, isSkippable: Boolean, skipDelaySec: Float) {
        if (creativeType == CreativeType.HTML_DISPLAY || creativeType == CreativeType.NATIVE_DISPLAY) {
            loaded()
            return
        }
        // Example: isSkippable true, skipDelaySec 5 and videoLength 30 give skippable properties
        // at 5 s. A skip delay of 30 or more on a 30 s ad gives non-skippable properties even when
        // isSkippable is true.
        val vastProperties = if (isSkippable && skipDelaySec < videoLength) {
            VastProperties.createVastPropertiesForSkippableMedia(skipDelaySec, true, Position.STANDALONE)
        } else {
            VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
        }
        loaded(vastProperties)
    }

    fun loaded() {
        DefaultLogger.d(TAG, "loaded() called with no args (Display ads)")
        adEvents.loaded()
    }
}
