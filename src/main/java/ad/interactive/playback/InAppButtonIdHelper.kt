package ad.interactive.playback

import com.obleno.interactivead.internal.model.InAppButton

/**
 * Wraps the global counter on InAppButton. All instances share that one counter.
 */
internal class InAppButtonIdHelper {
    // Advances the shared button id counter and returns the new value.
    fun getNewId(): Int {
        InAppButton.lastButtonId = InAppButton.lastButtonId + 1
        return InAppButton.lastButtonId
    }
}
