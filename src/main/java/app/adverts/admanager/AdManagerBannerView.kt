/*
 * Wraps one AdView in an AdvertView. init builds and adds the AdView with the ad unit id and the
 * first size from the config. loadAdvert sends a request that carries the config's custom
 * targeting. adListener turns the callbacks of the ads library into AIMAdEvents for every
 * registered listener. init must come before loadAdvert, since loading needs both the config and
 * the view. Listeners live in a copy-on-write list, so they may be added or removed while events
 * are being delivered.
 */
package app.adverts.admanager

import android.content.Context
import android.util.AttributeSet
import advert.AdvertConfig
import advert.AdvertEventListener
import advert.AdvertView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.base.advert.AIMAdEvent
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Ad Manager banner: the Ad Manager provider's counterpart of the AdMob BannerAdView. It holds one
 * AdView built by init and forwards its events to the advert listeners.
 */
class AdManagerBannerView : AdvertView {

    private var adView: AdView? = null

    private val listeners: MutableList<AdvertEventListener> = CopyOnWriteArrayList()

    private var config: AdvertConfig? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Replaces any previous banner with a fresh AdView for this config; the first size is applied.
     */
    fun init(config: AdvertConfig, adSizes: List<AdSize>) {
        // Destroys and detaches the previous AdView first, so repeated init calls never leave two
        // banners in the layout.
        adView?.destroy()
        removeAllViews()
        this.config = config
        adView = AdView(context).also { adView ->
            adView.adListener = adListener
            (config.metadata[AdProviderGoogleAdManager.KEY_AD_UNIT_ID] as? String)?.also {
                adView.adUnitId = it
            }
            // Only the first of the sizes is used; an empty list leaves the AdView with no size
            // set.
            adSizes.firstOrNull()?.also { adView.setAdSize(it) }
            addView(adView)
        }
    }

    override fun addAdvertListener(listener: AdvertEventListener) {
        // Guards against duplicates: a listener added twice still gets one event per callback.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }

    /**
     * Does nothing until init has supplied a config; the Ad Manager custom params of the config
     * become the request's custom targeting.
     */
    override fun loadAdvert() {
        config?.also { config ->
            val builder = AdRequest.Builder()
            (config.metadata[AdProviderGoogleAdManager.KEY_AD_PARAMS] as? List<*>)?.forEach { param ->
                if (param is AdProviderGoogleAdManager.CustomParam) {
                    builder.addCustomTargeting(param.key, param.value)
                }
            }
            adView?.loadAd(builder.build())
        }
    }

    override fun clearDown() {
        listeners.clear()
        adView?.destroy()
    }

    private fun notify(type: AIMAdEvent.AdvertEventType) {
        listeners.forEach { it.onAdvertEvent(AIMAdEvent(type)) }
    }

    private val adListener = object : AdListener() {
        override fun onAdLoaded() {
            Logger.i(this@AdManagerBannerView, "onAdLoaded()")
            notify(AIMAdEvent.AdvertEventType.LOADED)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Logger.w(this@AdManagerBannerView, "onAdFailedToLoad ${adError.message}")
            notify(AIMAdEvent.AdvertEventType.FAILED)
        }

        override fun onAdOpened() = notify(AIMAdEvent.AdvertEventType.OPENED)

        override fun onAdClicked() = notify(AIMAdEvent.AdvertEventType.CLICKED)

        override fun onAdClosed() = notify(AIMAdEvent.AdvertEventType.CLOSED)

        override fun onAdImpression() = notify(AIMAdEvent.AdvertEventType.IMPRESSION)
    }
}
