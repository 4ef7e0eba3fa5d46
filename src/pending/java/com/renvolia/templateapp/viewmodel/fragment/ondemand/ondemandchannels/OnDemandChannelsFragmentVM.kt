package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import disposable.Disposable
import app.viewmodel.ViewHolderViewModel
import app.viewmodel.ViewHolderViewModel.ViewBinder
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import com.renvolia.templateapp.view.view.ChannelSelectionCallback

class OnDemandChannelsFragmentVM : ViewHolderViewModel<OnDemandChannelsFragmentVM.OnDemandChannelsView>() {

    var feature: Startup.Station.Feature? = null

    val channels = MutableLiveData<List<Startup.Station.Feed>>()

    private var disposer: Disposable? = null

    lateinit var style: Styles.Style

    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        val feature = featureId?.run { TemplateAppCore.getCurrentStationFeatureById(featureId) }
        this.feature = feature

        // When the see-all search feature is on demand, the list comes from the search results and
        // the feature's own feeds are ignored, even if a feature was found.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND) {
            channels.value = SearchRepo.getOnDemandPodcastsList()
        } else
            feature?.let {
                channels.value = it.feeds
            }

        // Stored before notifying so the selection callback can navigate; a null indexer skips the
        // page notification without error.
        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(Page.ON_DEMAND_CHANNELS, feature)
        // The view binds only after channels and feature are set, so it sees the final state.
        view?.bindData(this)
    }

    private var pageIndexer: PageIndexer? = null

    val channelListCallback: ChannelSelectionCallback = object : ChannelSelectionCallback {
        override fun acquire(disposer: Disposable) {
            this@OnDemandChannelsFragmentVM.disposer = disposer
        }

        // In see-all mode the feature is looked up per channel, because search results can come
        // from different features; with no match, nothing happens.
        override fun onChannelSelected(channel: Startup.Station.Feed) {
            if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND) {
                val feature = SearchRepo.getFeatureFromOdItem(channel)
                feature?.let {
                    pageIndexer?.showPageFor(Page.ON_DEMAND, feature, channel)
                }
                return
            }
            // Outside see-all mode, a missing feature (null or unknown id) makes a selection do
            // nothing.
            feature?.let {
                pageIndexer?.showPageFor(Page.ON_DEMAND, it, channel)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
    }

    /**
     * Releases what the channel list handed over through acquire, since that belongs to the view
     * rather than to this view model.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

    interface OnDemandChannelsView : ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }
}
