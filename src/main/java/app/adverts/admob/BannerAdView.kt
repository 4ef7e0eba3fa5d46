/*
 * Wraps a Google Mobile Ads banner in a view. init builds a fresh AdView from the config's
 * metadata, using the ad unit id and the first requested size, and attaches it; loadAdvert then
 * sends a request with custom targeting taken from the same metadata. Callbacks from the SDK go
 * through BannerListener, which passes each one on as an AIMAdEvent to every registered listener.
 * Visibility changes pause or resume the banner: aggregated visibility is used on API 24 and
 * later, and onVisibilityChanged below that. init must run before loadAdvert, because loadAdvert
 * does nothing while config is null.
 */
package app.adverts.admob

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import advert.AdvertConfig
import advert.AdvertEventListener
import advert.AdvertView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.base.advert.AIMAdEvent
import com.google.android.gms.ads.AdRequest
import logging.Logger
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class BannerAdView : AdvertView {

    /**
     * Null until init runs, and replaced on each later init call.
     */
    private var adView: AdView? = null

    /**
     * Copy-on-write iteration works over a snapshot, so a listener may add or remove listeners
     * from inside a callback without a ConcurrentModificationException.
     */
    private val listeners: MutableList<AdvertEventListener> =
        CopyOnWriteArrayList(ArrayList<AdvertEventListener>())

    private var config: AdvertConfig? = null

    /**
     * Safe to call repeatedly, because the previous AdView is destroyed and removed before a new
     * one is built, leaving a single banner child. Only the first entry of adSizes is used, and an
     * empty list leaves the size unset.
     */
    fun init(config: AdvertConfig, adSizes: List<AdSize>) {

        adView?.destroy()
        this.removeAllViews()

        this.config = config

        adView = AdView(context).also { adView ->

            adView.adListener = adListener

            // A missing or non-String value is ignored, leaving the AdView without a unit id.
            val adUnitId = config.metadata["ad_unit_id"]

            if (adUnitId is String) {
                adView.adUnitId = adUnitId
            }

            adSizes.firstOrNull()?.also {
                adView.setAdSize(it)
            }

            addView(adView)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Duplicates are ignored, so each listener receives each event once.
     */
    override fun addAdvertListener(listener: AdvertEventListener) {

        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * The AdView reference, the config and the attached child remain after this, so only a new
     * init gives a fresh banner.
     */
    override fun clearDown() {

        listeners.clear()
        adView?.destroy()
    }

    /**
     * Does nothing before init. Entries in "ad_params" that are not CustomParam are skipped, and a
     * value that is not a list produces a request without targeting.
     */
    override fun loadAdvert() {

        config?.also { config ->

            val builder = AdRequest.Builder()

            (config.metadata["ad_params"] as? List<*>)?.forEach { param ->

                if (param is AdProviderGoogleAdMob.CustomParam) {
                    builder.addCustomTargeting(param.key, param.value)
                }
            }

            adView?.loadAd(builder.build())
        }
    }

    /**
     * The aggregated value accounts for this view, its ancestors and its window, so hiding any of
     * them pauses the banner.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // ---
            // Pause or resume the advert whenever its aggregated
            // visibility changes
            // available for SDK >= 24
            // ---
            if (isVisible) {

                resumeAd()
            } else {

                pauseAd()
            }
        }
    }

    /**
     * On older APIs only VISIBLE resumes the banner; INVISIBLE and GONE both pause it.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            // ---
            // Pause or resume the advert whenever the visibility of
            // this view or one of its ancestors changes
            // available for SDK < 24
            // ---
            if (visibility == View.VISIBLE) {

                resumeAd()
            } else {

                pauseAd()
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }

    private fun pauseAd() {

        adView?.pause()
    }

    private fun resumeAd() {

        adView?.resume()
    }

    /**
     * One instance is shared by every AdView that init creates, so events from any of them reach
     * the same listeners.
     */
    private val adListener = BannerListener()

    /**
     * Declared inner so it can read the outer listeners list. Each SDK callback logs and then maps
     * one-to-one to an AIMAdEvent type.
     */
    inner class BannerListener : AdListener() {

        override fun onAdLoaded() {
            Logger.i(this, "onAdLoaded()")

            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
            }
        }

        // The error message is only logged, and listeners receive a bare FAILED event.
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Logger.w(this, "onAdFailedToLoad ${adError.message}")

            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
            }
        }

        override fun onAdOpened() {
            Logger.d(this, "onAdOpened()")

            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.OPENED))
            }
        }

        override fun onAdClicked() {
            Logger.d(this, "onAdClicked()")

            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLICKED))
            }
        }

        override fun onAdClosed() {
            Logger.d(this, "onAdClosed()")

            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
            }
        }

        override fun onAdImpression() {
            Logger.d(this, "onAdImpression()")

            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.IMPRESSION))
            }
        }
    }
}
