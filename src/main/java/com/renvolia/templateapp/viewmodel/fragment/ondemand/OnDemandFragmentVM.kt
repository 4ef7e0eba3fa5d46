/*
 * Backs an on-demand feed screen. init looks up the current station and resolves the feature and
 * feed from the given ids. It then binds the feed's items from ODFeedRepo, reports the page to the
 * page indexer, sets up the child channel-item and search view models, and binds the view. The
 * refresh, search and item callbacks send user actions on to TemplateAppCore, the page indexer or
 * the attached view. strings must be assigned before init, which reads it for the search hint.
 * onViewCleared releases the disposer and refresh listener, and onCleared drops the page indexer.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.framework.mvvvm.view.RefreshListener
import com.renvolia.framework.mvvvm.view.SearchListener
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.OdItemsCallback
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM
import com.renvolia.templateapp.viewmodel.view.SearchViewVM
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.ShareContent
import app.viewmodel.ViewHolderViewModel
import app.viewmodel.LiveDataHolder
import app.download.DownloadRequest2 as DownloadRequest
import disposable.Disposable

class OnDemandFragmentVM : ViewHolderViewModel<OnDemandFragmentVM.OnDemandFragmentView>(), ODChannelItemViewVM.ChannelItemView {

    /**
     * Set to null in onCleared. Every navigation call uses a safe call, so after that, navigation
     * does nothing.
     */
    private var pageIndexer: PageIndexer? = null
    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null
    var feature: Startup.Station.Feature? = null
    var channel: Startup.Station.Feed? = null
    var showSearch: Boolean? = null

    private var disposer: Disposable? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * The child view models are created lazily and are reached through the odChannelItemVM and
     * searchVM getters further down.
     */
    private val odChannelItemVm: Lazy<ODChannelItemViewVM> = ChildAIMViewModelLazy(this, ODChannelItemViewVM::class)
    private val searchVm: Lazy<SearchViewVM> = ChildAIMViewModelLazy(this, SearchViewVM::class)

    var odItems = LiveDataHolder<List<ODItem>>()

    fun init(stationFeatureId: String?, stationFeatureChannelId: String?, indexer: PageIndexer?) {

        stationId = TemplateAppCore.currentStation?.stationId
        featureId = stationFeatureId
        feedId = stationFeatureChannelId

        pageIndexer = indexer

        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        channel = feature?.let { f -> feedId?.let { f.getFeedById(it) } }

        // The repo result is cast to the mutable type. A null feedId or a null result both fall
        // back to a new, empty MutableLiveData.
        @Suppress("UNCHECKED_CAST")
        odItems.data = feedId?.let { ODFeedRepo.getODItemsForFeed(it) as MutableLiveData<List<ODItem>>? } ?: MutableLiveData()

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND, feature, channel)

        // The channel item view model is wired only when both the feature and the feed resolved.
        // For example, a feedId that matches no feed of the feature leaves it uninitialised.
        feature?.let { f ->
            channel?.let { ch ->
                odChannelItemVM.setView(this)
                odChannelItemVM.init(f, ch)
            }
        }

        // strings is lateinit, so reading podcast_search_placeholder here throws if strings was
        // not assigned before init.
        searchVM.init(
            accent = TemplateAppCore.primaryColor?.toColor(), iconifiedByDefault = false, queryHint = strings.podcast_search_placeholder
        )

        // Search is only offered when the feature has a search URL
        showSearch = !feature?.searchUrl.isNullOrEmpty()

        // Restores the default listener, because onViewCleared sets refreshListener to null.
        refreshListener = defaultRefreshListener

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()

        pageIndexer = null
    }

    override fun onViewCleared() {
        super.onViewCleared()

        // The disposer was handed over through OdItemsCallback.acquire and is disposed when the
        // view goes away.
        disposer?.dispose()
        disposer = null
        refreshListener = null
    }

    val odChannelItemVM: ODChannelItemViewVM
        get() = odChannelItemVm.value

    val searchVM: SearchViewVM
        get() = searchVm.value

    var isRefreshing = MutableLiveData<Boolean>()

    /**
     * Does nothing when any of the three ids is null. Otherwise it starts the feed fetch and
     * resets isRefreshing to false in the completion callback.
     */
    private val defaultRefreshListener: RefreshListener = object : RefreshListener {
        override fun onRefresh() {
            val sId = (stationId ?: return)
            val fId = (featureId ?: return)
            val cId = (feedId ?: return)
            TemplateAppCore.startODFeed(
                stationId = sId, featureId = fId, feedId = cId, callback = { isRefreshing.value = false })
        }
    }

    var refreshListener: RefreshListener? = defaultRefreshListener

    var searchListener: SearchListener = object : SearchListener {
        // A null query returns false. Any other query, including an empty one, opens the search
        // page for the current feature and returns true.
        override fun onQueryTextSubmit(query: String?): Boolean {
            if (query == null) {
                return false
            }

            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_SEARCH, feature, content = query)

            return true
        }

        // Typing alone starts no search; only a submitted query does.
        override fun onQueryTextChange(newText: String?): Boolean {
            return false
        }
    }

    var odItemListCallback: OdItemsCallback = object : OdItemsCallback {
        // Only the most recently acquired disposer is kept.
        override fun acquire(disposer: Disposable) {
            this@OnDemandFragmentVM.disposer = disposer
        }

        override fun onOdItemSelected(odItem: ODItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_DETAIL, odItem.feature, content = odItem)
        }

        // With no view attached, the request is dropped and Unit is returned.
        override fun startDownload(downloadRequest: DownloadRequest) = view?.startDownload(downloadRequest) ?: Unit

        override fun shareODItem(item: ODItem) {
            val pUrl = TemplateAppCore.playStoreUrl

            // The shared link is the first non-null of: the dynamic link, the item's RSS link, the
            // Play Store URL, then an empty string. For example, a null dynamic link with an RSS
            // link present shares the RSS link.
            generateOdDynamicLink(item, callback = { dUrl ->
                view?.share(
                    shareOnDemand(
                        strings.share_podcast_text ?: "",
                        item.title,
                        TemplateAppCore.currentStation?.name,
                        TemplateAppCore.currentStationTwitterHandle,
                        (dUrl ?: item.rssItem?.link ?: pUrl ?: "")
                    )
                )
            })
        }

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) = view?.displayBottomActionSheet(metadata, actions) ?: Unit
    }

    /**
     * The attached view implements this. The callbacks above forward downloads, shares and action
     * sheets to it.
     */
    interface OnDemandFragmentView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel)
        fun startDownload(downloadRequest: DownloadRequest)
        fun share(content: ShareContent)
        fun onOdItemSelected(odItem: ODItem)
        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
    }
}
