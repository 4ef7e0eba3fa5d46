/*
 * Loads a Google Mobile Ads interstitial and shows it as soon as it arrives. init stores the
 * config and the lifecycle manager that supplies the current activity. loadAdvert builds a request
 * and passes an InterstitialLoadedCallback to InterstitialAd.load. That callback and its
 * FullScreenCallback read listeners, lifecycleManager and interstitialAd directly, which is why
 * those members are internal. clearDown detaches both callbacks and finishes an open ad activity.
 */
package app.adverts.admob

import android.content.Context
import android.util.AttributeSet
import advert.AdvertConfig
import advert.AdvertEventListener
import advert.AdvertView
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import app.lifecycle2.AppLifecycleManager
import com.google.android.gms.ads.AdRequest
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class InterstitialAdView : AdvertView {

    /**
     * Copy-on-write, so the SDK callbacks can iterate while listeners are added or removed.
     */
    internal val listeners: MutableList<AdvertEventListener> =
        CopyOnWriteArrayList(ArrayList<AdvertEventListener>())
    internal var lifecycleManager: AppLifecycleManager? = null
    var loadedCallback: InterstitialLoadedCallback? = null
    private var config: AdvertConfig? = null
    /**
     * Set by InterstitialLoadedCallback.onAdLoaded, and null until a load succeeds and again after
     * clearDown.
     */
    internal var interstitialAd: InterstitialAd? = null

    fun init(config: AdvertConfig, lifecycleManager: AppLifecycleManager?) {

        this.config = config
        this.lifecycleManager = lifecycleManager
    }

    override fun addAdvertListener(listener: AdvertEventListener) {

        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * The old callback is cleaned up first, so a load still in flight no longer reaches this view.
     * Finishing an AdActivity closes an interstitial that is on screen.
     */
    override fun clearDown() {

        loadedCallback?.cleanUp()
        loadedCallback = null

        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        config = null

        listeners.clear()

        val activity = lifecycleManager?.currentActivity
        if (activity != null && activity is AdActivity) {
            activity.finish()
        }
    }

    /**
     * Needs both the config from init and a current activity; without either, nothing is requested
     * and no event is sent.
     */
    override fun loadAdvert() {

        config?.also { config ->
            lifecycleManager?.currentActivity?.also { activity ->

                val builder = AdRequest.Builder()

                (config.metadata["ad_params"] as? List<*>)?.forEach { param ->

                    if (param is AdProviderGoogleAdMob.CustomParam) {
                        builder.addCustomTargeting(param.key, param.value)
                    }
                }

                // Sets a 10-second (10000 ms) HTTP timeout for the request.
                builder.setHttpTimeoutMillis(10000)

                val adUnitId = config.metadata["ad_unit_id"]

                // A missing or non-String unit id skips the load without notifying listeners.
                if (adUnitId is String) {

                    // Detaches any earlier callback, so only the newest load can update this view.
                    loadedCallback?.cleanUp()

                    InterstitialLoadedCallback(this).also { callback ->

                        this.loadedCallback = callback

                        // The load uses the application context; the activity itself is used only
                        // later, when the ad is shown.
                        InterstitialAd.load(activity.applicationContext,
                            adUnitId, builder.build(), callback)
                    }
                }
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
}
