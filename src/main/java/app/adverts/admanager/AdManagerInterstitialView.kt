/*
 * Loads an interstitial from the config's ad unit id and targeting, and shows it at once on the
 * activity that is current when it loads. Each loadAdvert makes a new LoadedCallback and switches
 * the previous one off through its active flag, so only the newest request reports LOADED, FAILED,
 * OPENED or CLOSED to the listeners. clearDown switches off the callback, drops the ad, the config
 * and the listeners, and finishes the ad activity if it is in front. init must run before
 * loadAdvert, which needs its config and lifecycle manager.
 */
package app.adverts.admanager

import android.content.Context
import android.util.AttributeSet
import advert.AdvertConfig
import advert.AdvertEventListener
import advert.AdvertView
import app.lifecycle2.AppLifecycleManager
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.base.advert.AIMAdEvent
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Ad Manager interstitial: the Ad Manager provider's counterpart of the AdMob InterstitialAdView.
 * The ad is loaded for the current activity and shown from it as soon as it loads.
 */
class AdManagerInterstitialView : AdvertView {

    private val listeners: MutableList<AdvertEventListener> = CopyOnWriteArrayList()
    private var lifecycleManager: AppLifecycleManager? = null
    private var config: AdvertConfig? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * The callback of the newest request; an older one is detached so it cannot deliver results.
     */
    private var loadedCallback: LoadedCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun init(config: AdvertConfig, lifecycleManager: AppLifecycleManager?) {
        this.config = config
        this.lifecycleManager = lifecycleManager
    }

    override fun addAdvertListener(listener: AdvertEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }

    /**
     * Without a config, a current activity or an ad unit id nothing is loaded and no event is sent.
     */
    override fun loadAdvert() {
        val config = config ?: return
        // The activity is read when the request is made, but the load call receives the
        // application context, not the activity.
        val activity = lifecycleManager?.currentActivity ?: return
        val adUnitId = config.metadata[AdProviderGoogleAdManager.KEY_AD_UNIT_ID] as? String ?: return

        val builder = AdRequest.Builder()
        (config.metadata[AdProviderGoogleAdManager.KEY_AD_PARAMS] as? List<*>)?.forEach { param ->
            if (param is AdProviderGoogleAdManager.CustomParam) {
                builder.addCustomTargeting(param.key, param.value)
            }
        }
        builder.setHttpTimeoutMillis(AdProviderGoogleAdManager.DEFAULT_NETWORK_TIMEMOUT_MS)

        // Switches the older callback off before this request starts. With loads A then B, a late
        // answer to A is dropped, so listeners hear only B's outcome.
        loadedCallback?.active = false
        LoadedCallback().also {
            loadedCallback = it
            InterstitialAd.load(activity.applicationContext, adUnitId, builder.build(), it)
        }
    }

    override fun clearDown() {
        loadedCallback?.active = false
        loadedCallback = null
        // Detaching the content callback keeps an ad that is still showing from reporting through
        // a view that has been cleared.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        config = null
        listeners.clear()
        // Closes an interstitial that is still on screen.
        val activity = lifecycleManager?.currentActivity
        // Finishes only the ad's own activity; any other current activity is left running.
        if (activity is AdActivity) {
            activity.finish()
        }
    }

    private fun notify(type: AIMAdEvent.AdvertEventType) {
        listeners.forEach { it.onAdvertEvent(AIMAdEvent(type)) }
    }

    private inner class LoadedCallback : InterstitialAdLoadCallback() {
        /**
         * Cleared by loadAdvert or clearDown; once it is false, every callback of this request,
         * whether about loading or showing, is ignored.
         */
        var active = true

        private val fullScreenCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (active) notify(AIMAdEvent.AdvertEventType.CLOSED)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                if (active) notify(AIMAdEvent.AdvertEventType.FAILED)
            }

            override fun onAdShowedFullScreenContent() {
                if (active) notify(AIMAdEvent.AdvertEventType.OPENED)
            }
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Logger.w(this@AdManagerInterstitialView, "onAdFailedToLoad ${adError.message}")
            if (active) notify(AIMAdEvent.AdvertEventType.FAILED)
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            // A stale load is dropped before it is stored, so interstitialAd holds only the newest
            // request's ad, or null.
            if (!active) return
            this@AdManagerInterstitialView.interstitialAd = interstitialAd
            // With no current activity, the ad is stored but neither shown nor reported, and the
            // listeners get no event.
            lifecycleManager?.currentActivity?.also { activity ->
                interstitialAd.fullScreenContentCallback = fullScreenCallback
                notify(AIMAdEvent.AdvertEventType.LOADED)
                interstitialAd.show(activity)
            }
        }
    }
}
