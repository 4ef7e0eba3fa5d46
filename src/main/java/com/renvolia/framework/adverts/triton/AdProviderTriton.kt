/*
 * Supplies banner advert views for the advert framework and reports audio adverts as unavailable.
 * getAdvertViewFor switches on the advert type. For BANNER it builds a TritonBannerAdvert and
 * sizes it from the first requested size, using the player from the provider's TritonConfig.
 * Listeners are kept in a copy-on-write list, so adding or removing one during iteration is
 * allowed. init stores the context only as a weak reference.
 */
package com.renvolia.framework.adverts.triton

import android.content.Context
import advert.AdvertConfig
import advert.AdvertMedia
import advert.AdvertProviderListener
import advert.AdvertProviderStub
import advert.AdvertSize
import advert.AdvertType
import advert.AdvertView
import advert.banner.TritonBannerAdvert
import player.core.MediaService
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdProviderTriton : AdvertProviderStub<TritonConfig>() {

    //
    // AD CONTEXT
    //
    internal fun init(context: Context) {
        contextRef = WeakReference(context)
    }

    private var contextRef: WeakReference<Context>? = null


    //
    // CONFIG
    //
    override var config: TritonConfig = TritonConfig.defaultConfig


    //
    // CONSTANTS
    //
    const val CUE_POINT_META_DATA_ID = "triton_cue_point"

    enum class TritonAdvertType : AdvertType {
        BANNER
    }

    /**
     * BANNER takes the default 0 by 0 size. Because x and y are vars on a shared enum constant,
     * any change made by a caller affects every banner that uses it.
     */
    enum class TritonAdvertSize(override var x: Int = 0, override var y: Int = 0) : AdvertSize {
        BANNER
    }


    //
    // LISTENERS
    //
    private val listeners = CopyOnWriteArrayList<AdvertProviderListener>()
    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        // The contains check keeps each listener registered at most once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        listeners.remove(listener)
    }


    //
    // AUDIO ADVERTS (not supported, always false)
    //
    override fun getAudioAdvertFor(
        config: AdvertConfig,
        service: MediaService,
        callback: (AdvertMedia) -> Unit
    ): Boolean {
        return false
    }

    //
    // VIEW FACTORY
    //
    private fun createBannerView(context: Context, config: AdvertConfig): AdvertView {

        val bannerView = TritonBannerAdvert(context)
        // Only the first size is used. If it is not a TritonAdvertSize, or the provider config has
        // no player, init is skipped and the banner is returned uninitialised.
        val advertSize = config.advertSizes.firstOrNull()
        if (advertSize is TritonAdvertSize) {
            this.config.player?.also {
                bannerView.init(advertSize.x, advertSize.y, it)
            }
        }
        return bannerView
    }

    /**
     * Any type other than BANNER gives null. AIMAdView.setConfig turns that null into a FAILED
     * event and hides itself.
     */
    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        return when (config.advertType) {
            TritonAdvertType.BANNER -> createBannerView(context, config)
            else -> null
        }
    }

    override fun clearDown() {

    }
}
