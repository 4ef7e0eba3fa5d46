package com.renvolia.templateapp.viewmodel.activity.ondemand

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.OnDemandPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM
import app.station.WearableVM.StationChanger as StationChangeView
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

/**
 * View model for the on-demand screen; init wires the page indexer, play bar and toolbar, and
 * onCleared tears the indexer back down.
 */
class OnDemandActivityVM : ViewHolderViewModel<OnDemandActivityVM.OnDemandActivityView>() {

    /**
     * Base view of the view model
     */
    interface OnDemandActivityView : ViewHolderViewModel.ViewBinder, StationChangeView {
        fun initMediaRouter()
        fun onBackPressed()
    }

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null

    val wearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    val onDemandTBViewVM by ChildAIMViewModelLazy(this, OnDemandToolbarViewVM::class)

    fun closePlayBar() {
        phoneAndTabletPlayBarVM.collapsePlayBar()
    }

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHostView)
    }

    private fun initToolbar(title: String?, pageIndexer: OnDemandPageIndexer) {
        onDemandTBViewVM.setView(toolbarVMCallback)
        onDemandTBViewVM.init(title, pageIndexer)
    }

    val phoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    /**
     * Forwards toolbar actions to the bound view; with no view bound they are dropped.
     */
    var toolbarVMCallback: OnDemandToolbarViewVM.ViewCallbacks =
        object : OnDemandToolbarViewVM.ViewCallbacks {
            override fun initMediaRouter() {
                this@OnDemandActivityVM.view?.initMediaRouter()
            }

            override fun onBackPressed() {
                this@OnDemandActivityVM.view?.onBackPressed()
            }
        }

    fun init(stationId: String?, feedId: String?, pageNavigator: PageNavigator, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        // A null station id leaves feature null, which also forces feed to null below, so the
        // indexer and toolbar then get no feed.
        feature = stationId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        feed = feedId?.let { feature?.getFeedById(it) }

        wearableVM.init(view)

        // OnDemandPageIndexer is shared object state; it must be set up before initToolbar, which
        // hands the same object to the toolbar.
        OnDemandPageIndexer.init(pageNavigator, PageIndexer.Page.ON_DEMAND, feature, feed)
        initPlayBar(playBarHostView)
        // A missing feed gives the toolbar a null title.
        initToolbar(feed?.title, OnDemandPageIndexer)

        // Bind last, so the layout sees child view models that are already initialised.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the shared indexer so a later screen does not inherit this feature and feed.
        OnDemandPageIndexer.cleanUp()
    }


}
