/*
 * Forwards the full-screen events of a loaded interstitial to an InterstitialAdView's listeners,
 * mapping dismissed to CLOSED, a failure to show to FAILED and shown to OPENED. After cleanUp
 * every callback does nothing.
 */
package app.adverts.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.renvolia.framework.base.advert.AIMAdEvent

class FullScreenCallback(
    private var view: InterstitialAdView?
) : FullScreenContentCallback() {

    /**
     * Reached through InterstitialLoadedCallback.cleanUp, so that late SDK callbacks no longer
     * reach a view that has been cleared down.
     */
    fun cleanUp() {
        this.view = null
    }

    override fun onAdDismissedFullScreenContent() {

        // Called when fullscreen content is dismissed.
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        // Called when fullscreen content failed to show.
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
        }
    }

    override fun onAdShowedFullScreenContent() {

        // Called when fullscreen content is shown.
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.OPENED))
        }
    }
}
