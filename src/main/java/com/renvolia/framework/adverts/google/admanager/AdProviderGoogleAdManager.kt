/*
 * Supplies Ad Manager banner and interstitial views to the advert framework as a singleton.
 * getAdvertViewFor picks the view by the config's advert type. Interstitials get the current
 * config's lifecycle manager, and banners get the config's sizes converted to Google AdSize
 * values. Assigning config replaces the stored settings and calls onInitialised on each listener
 * registered at that moment, so later listeners are not told. Audio adverts are never offered.
 */
package com.renvolia.framework.adverts.google.admanager

import advert.AdvertConfig
import advert.AdvertMedia
import advert.AdvertProviderListener
import advert.AdvertProviderStub
import advert.AdvertSize
import advert.AdvertType
import advert.AdvertView

import android.content.Context

import app.adverts.admanager.AdManagerBannerView
import app.adverts.admanager.AdManagerInterstitialView

import com.google.android.gms.ads.AdSize

import player.core.MediaService

import java.util.concurrent.CopyOnWriteArrayList

object AdProviderGoogleAdManager : AdvertProviderStub<AdManagerConfig>() {

    const val KEY_AD_UNIT_ID = "ad_unit_id"
    const val KEY_AD_PARAMS = "ad_params"

    const val DEFAULT_NETWORK_TIMEMOUT_MS = 10000

    // region Types
    enum class GoogleAdvertType : AdvertType {
        BANNER, INTERSTITIAL
    }

    /**
     * Each constant keeps x and y at 0. The when in createBannerView maps every constant to a
     * fixed AdSize, so only other AdvertSize types reach the AdSize(x, y) branch.
     */
    enum class AdManagerAdvertSize(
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
    private var currentConfig: AdManagerConfig = AdManagerConfig.defaultConfig
    /**
     * Copy-on-write, so listeners can be added or removed while the config setter iterates them
     * without a concurrent modification error.
     */
    private val advertProviderListeners = CopyOnWriteArrayList<AdvertProviderListener>()
    // endregion

    // region Methods
    private fun createInterstitialView(context: Context, config: AdvertConfig): AdvertView {
        return AdManagerInterstitialView(context).apply {
            init(config, currentConfig.lifecycleManager)
        }
    }

    /**
     * Returns null when the config lists no sizes, so getAdvertViewFor then yields no view.
     * Otherwise every size is converted in order; for example, a non-enum size of 320 by 50
     * becomes AdSize(320, 50).
     */
    private fun createBannerView(context: Context, config: AdvertConfig): AdvertView? {
        return if (config.advertSizes.isNotEmpty()) {
            AdManagerBannerView(context).apply {
                init(config, config.advertSizes.map { ads ->
                    when (ads) {
                        AdManagerAdvertSize.BANNER -> AdSize.BANNER
                        AdManagerAdvertSize.FULL_BANNER -> AdSize.FULL_BANNER
                        AdManagerAdvertSize.LARGE_BANNER -> AdSize.LARGE_BANNER
                        AdManagerAdvertSize.LEADERBOARD -> AdSize.LEADERBOARD
                        AdManagerAdvertSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
                        AdManagerAdvertSize.WIDE_SKYSCRAPER -> AdSize.WIDE_SKYSCRAPER
                        AdManagerAdvertSize.SMART_BANNER -> AdSize.SMART_BANNER
                        AdManagerAdvertSize.FLUID -> AdSize.FLUID
                        AdManagerAdvertSize.SEARCH -> AdSize.SEARCH
                        else -> AdSize(ads.x, ads.y)
                    }
                })
            }
        } else null
    }
    // endregion

    // region AdvertProviderStub implementation
    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // Skips a listener that is already present, so each one is notified once per config
        // assignment.
        if (advertProviderListeners.contains(listener)) return
        advertProviderListeners += listener
    }

    override fun clearDown() {
    }

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        // Any type other than this object's BANNER and INTERSTITIAL, including the AdMob
        // provider's own constants, gives null.
        return when (config.advertType) {
            GoogleAdvertType.BANNER -> createBannerView(context, config)
            GoogleAdvertType.INTERSTITIAL -> createInterstitialView(context, config)
            else -> null
        }
    }

    /**
     * Always false: this provider never supplies audio and never invokes the callback.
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
     * The getter returns the stored config, which starts as the shared default at the time this
     * object is first used.
     */
    override var config: AdManagerConfig
        get() = currentConfig

        set(config) {
            currentConfig = config
            advertProviderListeners.forEach {
                it.onInitialised()
            }
        }
    // endregion

}
