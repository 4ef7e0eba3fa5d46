package com.renvolia.templateapp.viewmodel.activity.home

import advert.AdvertConfig
import adcontrol.AdvertController
import adcontrol.AdvertListener
import androidx.lifecycle.ViewModel
import com.renvolia.framework.adverts.obleno.AdProviderObleNoManager
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.adverts.triton.AdProviderTriton
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.applyCurrentAreaParams
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.contextualrating.ContextualRating
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.view.DrawerVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM
import disposable.Disposable as Disposer
import app.station.WearableVM.StationChanger as StationChangeView
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

class HomeActivityVM : ViewHolderViewModel<HomeActivityVM.View2>() {

    interface View2 : ViewHolderViewModel.ViewBinder, StationChangeView {

        override fun bindData(vm: ViewModel)

        fun dismissDrawer()

        fun showOnDemandDetailPage(item: ODItem)
        fun showSleepTimerPage()

        fun initMediaRouter()

        fun onSendRecordingSelected()
        fun onSwitchToLiveSelected()

        fun onSearchQueryUpdated(query: String)

        fun onBackPressed()

    }

    private var pageSource: PageNavigator? = null
    private var layoutType: Startup.LayoutType? = null

    // build view models
    val drawerViewModel: DrawerVM by ChildAIMViewModelLazy(this, DrawerVM::class)
    val homeTBViewVM: HomeToolbarViewVM by ChildAIMViewModelLazy(this, HomeToolbarViewVM::class)
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    // disposable
    private var disposables: MutableList<Disposer> = mutableListOf()

    // adverts
    var aimAdvertConfig: AdvertConfig? = null // AIM
    var aimPreRollAdvertConfig: AdvertConfig? = null // AIM pre-roll
    var adMobAdvertConfig: AdvertConfig? = null // AdMob
    var adManagerAdvertConfig: AdvertConfig? = null // Ad Manager
    var tritonAdvertConfig: AdvertConfig? = null // Triton
    var obleNoAdvertConfig: AdvertConfig? = null // ObleNo

    private fun checkContextualRating() {
        ContextualRating.checkContextualRating()
    }

    private fun loadAdverts() {

        // create banner advert configs
        for (advert in TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.BANNER)) {
            // When a station lists several banners of the same source, each one overwrites the
            // config, so the last one wins.
            when (advert?.source) {
                Startup.AdvertSource.AIM_AD_SERVER -> aimAdvertConfig = AdvertConfig(
                    AdProviderAIM,
                    AdProviderAIM.AIMAdvertType.BANNER
                )
                Startup.AdvertSource.ADMOB -> adMobAdvertConfig = AdvertConfig(
                    AdProviderGoogleAdMob,
                    AdProviderGoogleAdMob.GoogleAdvertType.BANNER,
                    listOf(AdProviderGoogleAdMob.AdMobAdvertSize.BANNER),
                    hashMapOf<String, Any?>("ad_unit_id" to advert.publisherId).apply {
                        put("ad_params",
                            mutableListOf<AdProviderGoogleAdMob.CustomParam>().apply {
                                advert.customParameters?.forEach {
                                    add(
                                        AdProviderGoogleAdMob.CustomParam(
                                            it.key ?: "",
                                            (it.value ?: "").applyCurrentAreaParams()
                                        )
                                    )
                                }
                            })
                    }
                )
                Startup.AdvertSource.DFP -> adManagerAdvertConfig = AdvertConfig(
                    AdProviderGoogleAdManager,
                    AdProviderGoogleAdManager.GoogleAdvertType.BANNER,
                    listOf(
                        AdProviderGoogleAdManager.AdManagerAdvertSize.BANNER,
                        AdProviderGoogleAdManager.AdManagerAdvertSize.LARGE_BANNER
                    ),
                    hashMapOf<String, Any?>("ad_unit_id" to advert.publisherId).apply {
                        put("ad_params",
                            mutableListOf<AdProviderGoogleAdManager.CustomParam>().apply {
                                advert.customParameters?.forEach {
                                    add(
                                        AdProviderGoogleAdManager.CustomParam(
                                            it.key ?: "",
                                            (it.value ?: "").applyCurrentAreaParams()
                                        )
                                    )
                                }
                            })
                    }
                )
                // With no Triton banner size on the current station no Triton config is created,
                // even though a Triton banner is listed.
                Startup.AdvertSource.TRITON -> TemplateAppCore.currentStation?.getHQTritonSDKConfig()?.bannerSize?.let {
                    tritonAdvertConfig = AdvertConfig(
                        AdProviderTriton,
                        AdProviderTriton.TritonAdvertType.BANNER,
                        listOf(
                            AdProviderTriton.TritonAdvertSize.BANNER.apply {
                                x = it.width
                                y = it.height
                            }
                        )
                    )
                }
                else -> { /* do nothing */
                }
            }
        }

        // create pre-roll advert configs
        TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.AUDIO_PREROLL).forEach { advert ->
            when (advert?.source) {
                Startup.AdvertSource.AIM_AD_SERVER -> aimPreRollAdvertConfig = AdvertConfig(
                    AdProviderAIM,
                    AdProviderAIM.AIMAdvertType.LIVE_AUDIO_PRE_ROLL
                )
                else -> { /* do nothing */
                }
            }
        }

        // ObleNo - create the companion advert config for server side adverts
        TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.OBLENO_SERVER_SIDE).forEach { advert ->
            when (advert?.source) {
                // The companion config carries the host and display zone; these may be null and
                // are passed through unchecked.
                Startup.AdvertSource.OBLENO_SDK -> obleNoAdvertConfig = AdvertConfig(
                    AdProviderObleNoManager,
                    AdProviderObleNoManager.ObleNoAdvertType.AD_COMPANION,
                    metadata = hashMapOf(
                        "ad_server_host" to advert.serverHost,
                        "display_zone" to advert.displayZone
                    )
                )
                else -> { /* do nothing */
                }
            }
        }
    }

    private fun showPendingNotification() {
        NotificationRepo.pendingData?.apply {
            // Only the "web" branch consumes the pending data; an "rss" notification stays pending
            // after being shown, and is also kept when no article matches the id.
            if (type == "rss") {
                val article = NewsFeedRepo.getNewsItemForId(id, articleId)
                article?.let {
                    PageRouter.showPageFor(
                        PageIndexer.Page.NEWS_ITEM_DETAIL,
                        rssNotificationFeature,
                        rssNotificationFeed,
                        it
                    )
                }
            } else if (type == "web") {
                PageRouter.showPageFor(
                    PageIndexer.Page.WEB,
                    Startup.Station.Feature().apply {
                        type = Startup.FeatureType.WEB
                    },
                    null,
                    Startup.Station.Link().also {
                        it.url = url
                    })
                NotificationRepo.consumePendingNotificationData(this)
            }
        }
    }

    private fun showRequestedPage(page: PageIndexer.Page, pageObject: String?) {
        when (page) {
            PageIndexer.Page.ON_DEMAND_DETAIL -> {
                pageObject?.let {
                    // The detail page opens only when pageObject matches the id of an item already
                    // loaded in ODFeedRepo; otherwise nothing is shown.
                    ODFeedRepo.getODItems().find { it.theId == pageObject }
                        ?.let {
                            view?.showOnDemandDetailPage(it)
                        }
                }
            }
            PageIndexer.Page.SLEEP_TIMER -> {
                view?.showSleepTimerPage()
            }
            else -> { /* do nothing */ }
        }
    }

    private fun initDrawer(pageRouter: PageRouter) {
        // The callback is set before init so any callbacks fired during init reach this VM.
        drawerViewModel.view = drawerVMCallback
        drawerViewModel.init(layoutType, pageRouter)
    }

    var drawerVMCallback: DrawerVM.View? = object : DrawerVM.View {

        override fun dismissDrawer() {
            view?.dismissDrawer()
        }

        override fun onStationSelected(
            stationItem: Startup.Station,
            transitionPairsProvider: TransitionPairsProvider?
        ) {
            // Station changes are routed as a page request carrying the station id rather than
            // switching station here.
            PageRouter.showPageFor(
                PageIndexer.Page.STATION_CHANGE,
                null,
                null,
                stationItem.stationId,
                transitionPairsProvider
            )
        }
    }

    private fun initPlayBar(playBarHost: PhoneAndTabletPlayBarVM.PlayBarHost, isFullScreen: Boolean) {
        phoneAndTabletPlayBarVM.init(playBarHost, isFullScreen)
    }

    var advertListener = object : AdvertListener {
        override fun setController(contr: AdvertController?) {
            // Loading starts as soon as a controller is supplied; a null controller is ignored.
            contr?.loadAdvert()
        }

        override fun acquire(disposer: Disposer) {
            disposables.add(disposer)
        }

        override fun onAdvertEvent(event: AIMAdEvent) {
            if (event.event == AIMAdEvent.AdvertEventType.LOADED) {
                // The flag is only ever set to true here, never reset by this listener.
                TemplateAppCore.setBannerAdDisplayed(true)
            }
        }
    }

    private fun initToolbar() {
        // As with the drawer, the callback is attached before init.
        homeTBViewVM.view = toolbarVMCallback
        homeTBViewVM.init()
    }

    /**
     * These are lateinit and not set in this class; reading them before they are assigned throws.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    /**
     * Init the view model.
     * @param layoutType the device layout type
     * @param fpi the page index to source the VM
     * @param isFullScreen indicate whether the play bar should be in full screen mode or not
     */
    fun init(
        layoutType: Startup.LayoutType?,
        fpi: PageNavigator,
        playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost,
        isFullScreen: Boolean,
        pendingPageType: PageIndexer.Page?,
        pageObject: String? = null
    ) {

        this.layoutType = layoutType
        pageSource = fpi

        // Runs before the early returns below, so the wearable VM is given the view even when the
        // station has no home feature.
        wearableVM.init(view)

        // PageRouter is only initialised when the current station has a home feature; initDrawer
        // is still handed PageRouter either way.
        TemplateAppCore.currentStationHomeFeature?.apply {
            PageRouter.init(fpi, PageIndexer.Page.HOME, this)
        }

        checkContextualRating()

        initToolbar()
        initPlayBar(playBarHostView, isFullScreen)
        initDrawer(PageRouter)

        // Adverts are built before bindData so the configs are already set when the view binds to
        // this VM.
        loadAdverts()

        // Binding happens after every child VM has been given its view and initialised, so the
        // view sees a fully set up model.
        view?.bindData(this)

        // A page requested on launch takes priority; the pending notification is only shown when
        // no page type was passed in.
        pendingPageType?.let {
            showRequestedPage(it, pageObject)
        } ?: run {
            showPendingNotification()
        }
    }

    /**
     * Does nothing when the current station has no home feature.
     */
    fun showHome() {
        TemplateAppCore.currentStationHomeFeature?.apply {
            PageRouter.showPageFor(
                PageIndexer.Page.HOME,
                this
            )
        }
    }

    /**
     * Each toolbar event is forwarded to the activity view; events are dropped while no view is
     * attached.
     */
    var toolbarVMCallback: HomeToolbarViewVM.HomeToolbarView? = object : HomeToolbarViewVM.HomeToolbarView {

        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onSearchQueryUpdated(query: String) {
            view?.onSearchQueryUpdated(query)
        }

        override fun onSendRecordingSelected() {
            view?.onSendRecordingSelected()
        }

        override fun onSwitchToLiveSelected() {
            view?.onSwitchToLiveSelected()
        }
    }

    fun closePlayBar() {
        phoneAndTabletPlayBarVM.collapsePlayBar()
    }

    fun openPlayBar() {
        phoneAndTabletPlayBarVM.expandPlayBar()
    }

    override fun onCleared() {
        super.onCleared()
        // PageRouter is shared; only clean it up if it still points at this VM's navigator, so a
        // newer screen that re-initialised it with its own navigator is left intact.
        if (PageRouter.pageIndex == pageSource) {
            PageRouter.cleanUp()
        }
        pageSource = null
        // Releases every disposer handed over through advertListener.acquire; the list is not
        // cleared, so disposers added after this point are not disposed here.
        disposables.forEach { it.dispose() }
    }

}
