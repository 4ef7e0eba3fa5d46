/*
 * Holds the options that AdPlaybackController reads at construction: an optional player to use
 * instead of a built-in one, enqueue and DVR flags, a view id, and the ad-URL security and
 * audio-focus switches.
 */
package belmefen

import com.obleno.common.AdPlayer

class AdManagerStreamingSettings(
    val adPlayerInstance: AdPlayer?,
    val enqueueEnabled: Boolean,
    val videoViewId: Int?,
    val dvrEnabled: Boolean,
    val automaticallySecureConnectionForAdURL: Boolean,
    val automaticallyManageAudioFocus: Boolean
) {
    override fun toString(): String {
        return "AdManagerStreamingSettings (adPlayerInstance = $adPlayerInstance, enqueueEnabled = $enqueueEnabled, videoViewId = $videoViewId, automaticallySecureConnectionForAdURL = $automaticallySecureConnectionForAdURL, automaticallyManageAudioFocus = $automaticallyManageAudioFocus)"
    }
}
