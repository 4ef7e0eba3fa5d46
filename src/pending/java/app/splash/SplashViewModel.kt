package app.splash

import advert.AdvertConfig
import adcontrol.AdvertController
import adcontrol.AdvertListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.applyCurrentAreaParams
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable

/**
 * Loads the first splash-screen advert configured for the current station and moves on to the next
 * page when it fails, closes, or none is set up.
 */
class SplashViewModel : ViewHolderViewModel<SplashViewModel.SplashView>() {

    interface SplashView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)

        fun proceedToNextPage()
    }

    /**
     * Handle the advert controller hands over through acquire; disposed in onCleared so it does
     * not outlive this view model.
     */
    private var disposer: Disposable? = null
    private var advertController: AdvertController? = null
    var advertConfig: AdvertConfig? = null
    val version = MutableLiveData<String>()
    var showAdvert = MutableLiveData<Boolean>()

    var advertListener: AdvertListener = object : AdvertListener {
        override fun acquire(disposer: Disposable) {
            this@SplashViewModel.disposer = disposer
        }

        // Only failure and close move the page on; a loaded advert just flips showAdvert so the
        // view can present it.
        override fun onAdvertEvent(event: AIMAdEvent) {
            when (event.event) {

                // Advert failed to load, roll on
                AIMAdEvent.AdvertEventType.FAILED -> view?.proceedToNextPage()

                // Advert has finished presenting
                AIMAdEvent.AdvertEventType.CLOSED -> view?.proceedToNextPage()

                // Advert has loaded
                AIMAdEvent.AdvertEventType.LOADED -> showAdvert.value = true
                else -> {}
            }
        }

        // Loading starts as soon as a controller is set, so advertConfig must already be built by
        // then.
        override fun setController(controller: AdvertController?) {
            advertController = controller
            controller?.loadAdvert()
        }
    }

    /**
     * Shows version text such as "v 2.1 : 45" for name 2.1 and code 45.
     */
    fun init(versionName: String, versionCode: Long) {
        version.value = "v $versionName : $versionCode"

        // Get the advert
        TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.SPLASH_SCREEN)
            .firstOrNull()
            .also { advert ->

                // Create the advert config
                when (advert?.source) {

                    // AdManager Splash Screen Advert
                    Startup.AdvertSource.DFP ->

                        advertConfig = AdvertConfig(
                            advertProvider = AdProviderGoogleAdManager,
                            advertType = AdProviderGoogleAdManager.GoogleAdvertType.INTERSTITIAL,
                            advertSizes = emptyList(),
                            metadata = hashMapOf(
                                "ad_unit_id" to advert.publisherId,
                                "ad_params" to (advert.customParameters?.map {
                                    // Null parameter keys and values become empty strings, and
                                    // each value goes through applyCurrentAreaParams before being
                                    // sent; a null parameter list gives an empty list.
                                    AdProviderGoogleAdManager.CustomParam(
                                        key = it.key ?: "",
                                        value = (it.value ?: "").applyCurrentAreaParams()
                                    )
                                } ?: arrayListOf())
                            )
                        )

                    // AdMob Splash Screen Advert
                    Startup.AdvertSource.ADMOB ->

                        advertConfig = AdvertConfig(
                            advertProvider = AdProviderGoogleAdMob,
                            advertType = AdProviderGoogleAdMob.GoogleAdvertType.INTERSTITIAL,
                            advertSizes = emptyList(),
                            metadata = hashMapOf(
                                "ad_unit_id" to advert.publisherId,
                                "ad_params" to (advert.customParameters?.map {
                                    // Same mapping as the Ad Manager case, into AdMob parameter
                                    // objects.
                                    AdProviderGoogleAdMob.CustomParam(
                                        key = it.key ?: "",
                                        value = (it.value ?: "").applyCurrentAreaParams()
                                    )
                                } ?: arrayListOf())
                            )
                        )


                    // AIM Ad Server Splash Screen Advert
                    Startup.AdvertSource.AIM_AD_SERVER ->

                        advertConfig = AdvertConfig(
                            advertProvider = AdProviderAIM,
                            advertType = AdProviderAIM.AIMAdvertType.SPLASH
                        )

                    // Not configured... proceed
                    else -> view?.proceedToNextPage()
                }

            }

        // Bind the view model to the view
        view?.bindData(this)
    }

    /**
     * Dispose before dropping the reference, so an advert still in flight is released with the
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        disposer?.dispose()
        disposer = null
    }
}
