package com.renvolia.templateapp.viewmodel.view.advert

import advert.AdvertSize
import advert.AdvertConfig
import adcontrol.AdvertListener
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.templateapp.core.applyCurrentAreaParams
import com.renvolia.templateapp.core.startup.Startup
import adcontrol.AdvertController
import disposable.Disposable

class MPUAdvertVM : ViewHolderViewModel<Any>() {

    /* disposer */
    private var disposer: Disposable? = null

    /* config */
    var advertConfig: AdvertConfig? = null

    /* advert listener */
    var advertListener: AdvertListener = object : AdvertListener {
        // Keeps the disposer handed over by the advert so onViewCleared can release it.
        override fun acquire(disposer: Disposable) {
            this@MPUAdvertVM.disposer = disposer
        }

        override fun onAdvertEvent(event: AIMAdEvent) {}

        override fun setController(controller: AdvertController?) {
            // Loading starts as soon as a controller is supplied; a null controller loads nothing.
            controller?.loadAdvert()
        }
    }

    /* init */
    fun init(advert: Startup.Advert, position: Int) {

        /* work out ad index */
        val adIndex = if (advert.placementIntervalNumber > 0) position / advert.placementIntervalNumber else 1

        /* configure advert config */
        when (advert.source) {

            // The DFP and ADMOB branches build the same sizes and parameters and differ only in
            // provider types. Any other source leaves advertConfig unchanged.
            Startup.AdvertSource.DFP -> {
                advertConfig = AdvertConfig(
                    advertProvider = AdProviderGoogleAdManager,
                    advertType = AdProviderGoogleAdManager.GoogleAdvertType.BANNER,
                    advertSizes = listOf(
                        AdProviderGoogleAdManager.AdManagerAdvertSize.BANNER,
                        AdProviderGoogleAdManager.AdManagerAdvertSize.MEDIUM_RECTANGLE,
                        AdProviderGoogleAdManager.AdManagerAdvertSize.LARGE_BANNER,
                        object : AdvertSize {
                            // Extra custom sizes, 300x600 and 300x250, are listed alongside the
                            // provider's named sizes.
                            override val x: Int
                                get() = 300
                            override val y: Int
                                get() = 600
                        },
                        object : AdvertSize {
                            override val x: Int
                                get() = 300
                            override val y: Int
                                get() = 250
                        }
                    ),
                    metadata = HashMap<String, Any?>().apply {
                        // The publisher id is passed as the ad unit id.
                        this["ad_unit_id"] = advert.publisherId
                        this["ad_params"] = ArrayList<AdProviderGoogleAdManager.CustomParam>().apply {
                            // Null keys or values become empty strings. "#LIST_AD_INDEX#" is
                            // replaced by the ad index: with placementInterval 5, position 10
                            // gives 2. When the interval is zero or less, the index is always 1.
                            // Area parameters are applied after that replacement.
                            advert.customParameters?.forEach { param ->
                                add(
                                    AdProviderGoogleAdManager.CustomParam(
                                        key = (param.key ?: ""),
                                        value = (param.value ?: "").replace("#LIST_AD_INDEX#", "$adIndex").applyCurrentAreaParams()
                                    )
                                )
                            }
                        }
                    }
                )
            }

            // Mirrors the DFP branch with AdMob types, so any change to one should be made to the
            // other.
            Startup.AdvertSource.ADMOB -> {
                advertConfig = AdvertConfig(
                    advertProvider = AdProviderGoogleAdMob,
                    advertType = AdProviderGoogleAdMob.GoogleAdvertType.BANNER,
                    advertSizes = listOf(
                        AdProviderGoogleAdMob.AdMobAdvertSize.BANNER,
                        AdProviderGoogleAdMob.AdMobAdvertSize.MEDIUM_RECTANGLE,
                        AdProviderGoogleAdMob.AdMobAdvertSize.LARGE_BANNER,
                        object : AdvertSize {
                            override val x: Int
                                get() = 300
                            override val y: Int
                                get() = 600
                        },
                        object : AdvertSize {
                            override val x: Int
                                get() = 300
                            override val y: Int
                                get() = 250
                        }
                    ),
                    metadata = HashMap<String, Any?>().apply {
                        this["ad_unit_id"] = advert.publisherId
                        this["ad_params"] = ArrayList<AdProviderGoogleAdMob.CustomParam>().apply {
                            advert.customParameters?.forEach { param ->
                                add(
                                    AdProviderGoogleAdMob.CustomParam(
                                        key = (param.key ?: ""),
                                        value = (param.value ?: "").replace("#LIST_AD_INDEX#", "$adIndex").applyCurrentAreaParams()
                                    )
                                )
                            }
                        }
                    }
                )
            }

            else -> Unit
        }

    }

    /**
     * Releases the advert when the view is unbound and clears the reference, so a second call does
     * not dispose it again.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

}
