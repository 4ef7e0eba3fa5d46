package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.view.DisposableSource
import disposable.Disposable

/**
 * View model behind the news detail pager; init must run before binding, since feed, items and
 * start index are only resolved there.
 */
class NewsDetailPagerFragmentVM : ViewHolderViewModel<NewsDetailPagerFragmentVM.NewsDetailPagerView>() {

    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var newsItems: List<NewsItem>? = null

    var startIdx: Int? = null

    interface NewsDetailPagerView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }

    // ----------------------------------------------------------------
    // Disposable callbacks
    // ----------------------------------------------------------------

    private var disposer: Disposable? = null

    val newsDetailCallback = object : DisposableSource {
        override fun acquire(disposer: Disposable) {
            this@NewsDetailPagerFragmentVM.disposer = disposer
        }
    }

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {

        // A missing start index means the pager opens on the first item, so startIdx is never null
        // after init.
        this.startIdx = startIdx ?: 0

        // An unknown feature id falls back to the feature of a pending RSS notification
        var notificationFeature : Startup.Station.Feature? = null
        feature = if (featureId == null) null else {
            // The lambda is only invoked when the station has no feature with this id.
            TemplateAppCore.getCurrentStationFeatureById(featureId) ?: {
                NotificationRepo.pendingData?.let { data ->
                    notificationFeature = data.rssNotificationFeature
                    notificationFeature?.let {
                        // Pending data is consumed only when it actually carries an RSS feature,
                        // so other notifications stay pending.
                        NotificationRepo.consumePendingNotificationData(data)
                        notificationFeature
                    }
                }
            }()
        }

        feed = if (feedId == null) null else {
            val sf = feature
            // A feed not found on the feature, or no feature at all, is looked up among search
            // feeds.
            if (sf != null) sf.getFeedById(feedId) ?: NewsFeedRepo.getSearchFeed(feedId)
            else NewsFeedRepo.getSearchFeed(feedId)
        }

        val ld = feedId?.let { NewsFeedRepo.getNewsItemsForFeed(it) }
        // Takes a one-off snapshot of the current value; later updates to that LiveData do not
        // reach newsItems.
        this.newsItems = ld?.value

        getView()?.apply {
            bindData(this@NewsDetailPagerFragmentVM)
        }

    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Releases what the view acquired through newsDetailCallback, and drops the reference so
        // it is not disposed twice.
        disposer?.dispose()
        disposer = null
    }

}
