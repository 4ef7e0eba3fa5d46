/*
 * Receives the result of a load started by InterstitialAdView.loadAdvert. On success it stores the
 * ad on the view, attaches a FullScreenCallback, reports LOADED and shows the ad at once over the
 * current activity. On failure it reports FAILED. cleanUp cuts this object and its
 * FullScreenCallback off from the view.
 */
package app.adverts.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.renvolia.framework.base.advert.AIMAdEvent
import logging.Logger

class InterstitialLoadedCallback(
    private var view: InterstitialAdView?
) : InterstitialAdLoadCallback() {

    /**
     * Built from the same view at construction, so it keeps that reference until cleanUp clears
     * both.
     */
    private val fullScreenCallback = FullScreenCallback(view)

    fun cleanUp() {

        this.view = null
        fullScreenCallback.cleanUp()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.w(this, "onAdFailedToLoad ${adError.message}")

        // Handle the error
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Logger.i(this, "onAdLoaded")

        // The view's interstitialAd reference stays null until onAdLoaded is called
        view?.interstitialAd = interstitialAd

        // With no current activity, the ad is stored but not shown, and no LOADED event is sent.
        view?.lifecycleManager?.currentActivity?.also { activity ->

            interstitialAd.fullScreenContentCallback = fullScreenCallback

            // ---
            // notify that this advert is available
            // ---
            view?.listeners?.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
            }

            // ---
            // show this advert
            // ---
            interstitialAd.show(activity)
        }
    }
}
