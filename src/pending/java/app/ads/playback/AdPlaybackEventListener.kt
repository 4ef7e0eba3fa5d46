/*
 * Reacts to module ad events by leaving ad playback and resuming the saved stream. Events whose
 * manager is not the controller's current one are ignored. For the handled event types, playback
 * is reset or stopped, and latestUri gets a c_2.SKIP_AD.a query parameter. latestUri and serverUrl
 * are cleared before playUri, so the saved state is used at most once. If either saved value is
 * null, the handler returns without resuming.
 */
package app.ads.playback

import app.util2.addUriParameter
import ad.module.AdBaseManagerForModules
import ad.module.ModuleAdEvent
import ad.module.ModuleEventListener
import ads.companion.CompanionStreamManager
import android.net.Uri
import com.ad.core.adBaseManager.AdEvent
import com.obleno.core.B.c_2

internal class AdPlaybackEventListener(private val playerController: CompanionStreamManager) : ModuleEventListener {

    override fun onEventReceived(event: ModuleAdEvent) {
        if (playerController.currentAdBaseManager != event.adBaseManagerForModules) {
            return
        }

        when (event.type) {
            AdEvent.a_2.c_2.h_2,
            AdEvent.a_2.c_2.l_2 -> {
                // While an extended ad plays, the parameter value is the ad id rather than
                // serverUrl. serverUrl must still be non-null, and a missing ad id resumes the
                // stream without the parameter.
                if (playerController.isPlayingExtendedAd()) {
                    playerController.player.reset()
                    playerController.adBreakFinished()

                    // Returning here leaves the player reset and the ad break finished, but
                    // nothing is playing.
                    var latestUri: Uri = playerController.latestUri ?: return
                    playerController.serverUrl ?: return

                    playerController.apply {
                        // Resume the stream, tagged with the id of the ad that was left
                        event.ad?.id?.let { adId ->
                            latestUri = latestUri.addUriParameter(c_2.SKIP_AD.a, adId)
                        }

                        // Cleared before playUri, so a repeated event finds null and returns
                        // early.
                        this.latestUri = null
                        serverUrl = null

                        playUri(latestUri, true)
                    }

                } else {
                    playerController.apply {
                        val latestUri = this.latestUri ?: return
                        val secondUri = this.serverUrl ?: return
                        val uri = latestUri.addUriParameter(c_2.SKIP_AD.a, secondUri)
                        // This path stops the controller rather than resetting the player, and
                        // does not call adBreakFinished.
                        this.stop()
                        this.latestUri = null
                        this.serverUrl = null
                        playUri(uri, true)
                    }
                }
            }

            // Acts only while an extended ad plays, and unlike the other branches it never calls
            // adBreakFinished.
            AdEvent.a_2.c_2.b_2 -> {
                if (!playerController.isPlayingExtendedAd()) {
                    return
                } else {
                    playerController.player.reset()
                }

                val latestUri = playerController.latestUri ?: return
                val secondUri = playerController.serverUrl ?: return

                val uri = latestUri.addUriParameter(c_2.SKIP_AD.a, secondUri)
                playerController.latestUri = null
                playerController.serverUrl = null

                playerController.playUri(uri, true)
            }

            // Does nothing when the event carries no ad or when playMediaFile returns true.
            AdEvent.a_2.a_3.a_4 -> {
                event.ad?.let {
                    // Fall back to the stream when the ad's media file cannot be played
                    if (!playerController.playMediaFile(it)) {
                        playerController.player.reset()
                        playerController.adBreakFinished()

                        val latestUri = playerController.latestUri ?: return
                        val secondUri = playerController.serverUrl ?: return
                        val uri = latestUri.addUriParameter(c_2.SKIP_AD.a, secondUri)

                        playerController.latestUri = null
                        playerController.serverUrl = null

                        playerController.playUri(uri, true)
                    }

                }
            }

            else -> {}

        }
    }

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {}
}
