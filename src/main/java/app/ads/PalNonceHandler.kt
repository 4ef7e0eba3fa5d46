package app.ads

import android.view.MotionEvent

/**
 * Provides a nonce and reports ad interaction and playback events.
 */
interface PalNonceHandler {

    /**
     * Currently generated nonce
     */
    val nonce: String?

    fun sendTouch(motionEvent: MotionEvent)

    fun sendAdClick()

    fun sendPlaybackStart()

    fun sendPlaybackEnd()
}
