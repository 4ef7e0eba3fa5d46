package com.renvolia.templateapp.viewmodel.activity.news

import androidx.lifecycle.ViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.NewsPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

import app.theme.PrimaryColor

import app.viewmodel.ViewHolderViewModel

import news.NewsToolbarVM
import app.station.WearableVM.StationChanger as StationChangeView
import app.station.WearableVM

/**
 * Backs the news screen; sets up the page indexer, play bar, toolbar and wearable child view
 * models for one feed.
 */
class NewsActivityVM : ViewHolderViewModel<NewsActivityVM.View2>() {

    var isFullScreen = false

    interface View2 : ViewHolderViewModel.ViewBinder, StationChangeView {
        override fun bindData(viewModel: ViewModel)

        override fun changeStation(stationId: String) {
            super.changeStation(stationId)
        }

        override fun changeStation(station: Startup.Station)
        fun setOrientationPortrait()
        fun onBackPressed()
        fun initMediaRouter()
    }

    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    val phoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val newsToolbarVM by ChildAIMViewModelLazy(this, NewsToolbarVM::class)
    val wearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) = phoneAndTabletPlayBarVM.init(playBarHostView)

    /**
     * Forwards toolbar actions to the current view; does nothing while no view is attached.
     */
    var toolbarVMCallback: NewsToolbarVM.NewsPageView? = object : NewsToolbarVM.NewsPageView {
        override fun initMediaRouter() = view?.initMediaRouter() ?: Unit
        override fun onBackPressed() = view?.onBackPressed() ?: Unit
    }

    private fun initToolbar() {
        newsToolbarVM.setView(toolbarVMCallback)
        newsToolbarVM.init()
    }

    fun init(pageNavigator: PageNavigator, currentStationFeatureId: String?, feedId: String?, page: PageIndexer.Page, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        // A missing feature id or feed id leaves feature or feed null; both are still passed to
        // NewsPageIndexer.init.
        val feature = currentStationFeatureId?.let { TemplateAppCore.getCurrentStationFeatureById(currentStationFeatureId) }
        val feed = feedId?.let { feature?.getFeedById(feedId) }

        // Takes the view as it is now, so the view must be set before init is called.
        wearableVM.init(view)

        NewsPageIndexer.init(pageNavigator, page, feature, feed)
        initPlayBar(playBarHostView)
        // Every page except the news item detail is locked to portrait.
        if (page != PageIndexer.Page.NEWS_ITEM_DETAIL) view?.setOrientationPortrait()
        initToolbar()
        view?.bindData(this)
    }

    /**
     * NewsPageIndexer is reset when this view model is destroyed, not when the view is cleared, so
     * the indexer outlives configuration changes.
     */
    override fun onCleared() {
        super.onCleared()
        NewsPageIndexer.cleanUp()
    }

    fun onFullScreen(fullScreen: Boolean) {
        this.isFullScreen = fullScreen
    }

    override fun onViewCleared() {
        super.onViewCleared()
    }
}
