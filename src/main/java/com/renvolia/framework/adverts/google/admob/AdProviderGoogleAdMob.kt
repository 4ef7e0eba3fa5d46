/*
 * Supplies AdMob banner and interstitial views to the advert framework as a singleton and starts
 * the Mobile Ads SDK. init must store a context before initialise is called; initialise does
 * nothing if that context is missing or already collected. When the SDK reports back, listeners
 * receive onInitialised only if every adapter is READY. Views are built by advert type and mapped
 * sizes, as in the Ad Manager provider. Assigning config here notifies no one.
 */
package com.renvolia.framework.adverts.google.admob

import advert.AdvertConfig
import advert.AdvertMedia
import advert.AdvertProviderListener
import advert.AdvertProviderStub
import advert.AdvertSize
import advert.AdvertType
import advert.AdvertView

import android.content.Context

import com.google.android.gms.ads.initialization.AdapterStatus

import app.adverts.admob.BannerAdView as AdMobBannerView
import app.adverts.admob.InterstitialAdView as AdMobInterstitialView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds

import player.core.MediaService

import com.google.android.gms.ads.initialization.InitializationStatus

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdProviderGoogleAdMob : AdvertProviderStub<AdMobConfig>() {

    const val KEY_AD_UNIT_ID = "ad_unit_id"
    const val KEY_AD_PARAMS = "ad_params"

    const val DEFAULT_NETWORK_TIMEMOUT_MS = 10000

    // region Types
    enum class GoogleAdvertType : AdvertType {
        BANNER, INTERSTITIAL
    }

    /**
     * x and y stay 0 for every constant; createBannerView maps each of them to a fixed AdSize, so
     * only foreign AdvertSize types use AdSize(x, y).
     */
    enum class AdMobAdvertSize(
        override var x: Int = 0,
        override var y: Int = 0
    ) : AdvertSize {
        BANNER,
        FULL_BANNER,
        LARGE_BANNER,
        LEADERBOARD,
        MEDIUM_RECTANGLE,
        WIDE_SKYSCRAPER,
        SMART_BANNER,
        FLUID,
        SEARCH
    }

    data class CustomParam(
        val key: String,
        val value: String
    )
    // endregion

    // region Variables
    private var currentConfig: AdMobConfig = AdMobConfig.defaultConfig
    /**
     * Copy-on-write, so onInitialisationComplete can iterate while listeners are added or removed
     * on another thread.
     */
    private val advertProviderListeners = CopyOnWriteArrayList<AdvertProviderListener>()
    /**
     * Held weakly so this singleton does not keep a context alive; each call to init replaces it.
     */
    private var contextReference: WeakReference<Context>? = null
    // endregion

    // region Methods
    internal fun init(context: Context) {
        contextReference = WeakReference(context)
    }

    private fun getReferencedContext(): Context? {
        return contextReference?.get()
    }

    /**
     * Needs init first; with no live context the SDK is not started and no listener is ever
     * notified.
     */
    fun initialise() {
        getReferencedContext()?.let { context ->
            MobileAds.initialize(
                context
            ) { initialisationStatus ->
                onInitialisationComplete(initialisationStatus)
            }
        }
    }

    private fun onInitialisationComplete(initialisationStatus: InitializationStatus) {
        // all() is true for an empty map, so a status with no adapters counts as ready. A single
        // adapter that is not READY suppresses notification, with no retry and no failure
        // callback.
        val allReady = initialisationStatus.adapterStatusMap.all {
            it.value.initializationState == AdapterStatus.State.READY
        }
        if (allReady) {
            advertProviderListeners.forEach {
                it.onInitialised()
            }
        }
    }

    private fun createInterstitialView(context: Context, config: AdvertConfig): AdvertView {
        return AdMobInterstitialView(context).apply {
            init(config, currentConfig.lifecycleManager)
        }
    }

    /**
     * Returns null when no sizes are configured. Otherwise it converts each size in order, turning
     * enum constants into Google presets and anything else into AdSize(x, y).
     */
    private fun createBannerView(context: Context, config: AdvertConfig): AdvertView? {
        return if (config.advertSizes.isNotEmpty()) {
            AdMobBannerView(context).apply {
                init(config, config.advertSizes.map { ads ->
                    when (ads) {
                        AdMobAdvertSize.BANNER -> AdSize.BANNER
                        AdMobAdvertSize.FULL_BANNER -> AdSize.FULL_BANNER
                        AdMobAdvertSize.LARGE_BANNER -> AdSize.LARGE_BANNER
                        AdMobAdvertSize.LEADERBOARD -> AdSize.LEADERBOARD
                        AdMobAdvertSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
                        AdMobAdvertSize.WIDE_SKYSCRAPER -> AdSize.WIDE_SKYSCRAPER
                        AdMobAdvertSize.SMART_BANNER -> AdSize.SMART_BANNER
                        AdMobAdvertSize.FLUID -> AdSize.FLUID
                        AdMobAdvertSize.SEARCH -> AdSize.SEARCH
                        else -> AdSize(ads.x, ads.y)
                    }
                })
            }
        } else null
    }
    // endregion

    // region AdvertProviderStub implementation
    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // Ignores duplicates, so a listener hears onInitialised at most once per SDK completion.
        if (advertProviderListeners.contains(listener)) return
        advertProviderListeners += listener
    }

    override fun clearDown() {
    }

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        // Only this object's GoogleAdvertType constants match; any other type, including Ad
        // Manager's identically named ones, returns null.
        return when (config.advertType) {
            GoogleAdvertType.BANNER -> createBannerView(context, config)
            GoogleAdvertType.INTERSTITIAL -> createInterstitialView(context, config)
            else -> null
        }
    }

    /**
     * Always false; no audio advert is produced and the callback is never called.
     */
    override fun getAudioAdvertFor(
        config: AdvertConfig,
        service: MediaService,
        callback: (AdvertMedia) -> Unit
    ): Boolean = false

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        advertProviderListeners -= listener
    }

    /**
     * The setter only stores the value; listeners hear onInitialised solely from
     * onInitialisationComplete.
     */
    override var config: AdMobConfig
        get() = currentConfig

        set(config) {
            currentConfig = config
        }
    // endregion

}
