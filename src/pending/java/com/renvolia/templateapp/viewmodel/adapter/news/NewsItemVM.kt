package com.renvolia.templateapp.viewmodel.adapter.news

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.feed.FeedItem
import app.theme.PrimaryColor
import app.util.time.toDate
import app.util.time.toDateAsString
import app.viewmodel.ViewHolderViewModel
import images.StationFeedDefaultImage
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo

class NewsItemVM : ViewHolderViewModel<Any>() {

    // Languages helper strings
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor

    var theme: Startup.LayoutType? = null
    var item: FeedItem? = null
    var feed: Startup.Station.Feed? = null
    private var feature: Startup.Station.Feature? = null
    var title: String? = null
    var time: String? = null
    var defaultImageRes: Int? = null

    private var loginObservable: MutableLiveData<Boolean>? = null

    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()

    fun init(theme: Startup.LayoutType, newsItem: NewsItem) {

        this.theme = theme

        item = newsItem.item
        feed = newsItem.feed
        feature = newsItem.feature

        // Strips HTML markup and entities from the title; a missing title gives an empty string.
        title = HtmlCompat.fromHtml(item?.title ?: "", 0).toString()
        time = item?.pubDate?.toDate()?.toDateAsString(format = "EEE, d MMM yyyy")

        // Stays null when there is no feature, which leaves the content unlocked in bindings.
        contentLocked.value = feature?.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn())

        // Observed forever because a view holder has no lifecycle owner; kept so onCleared can
        // remove it from the same LiveData.
        loginObservable = DelegatingLoginRepo.loggedInObs.apply {
            observeForever(loginObserver)
        }

        // Try and resolve a default image for this feed
        TemplateAppCore.currentStation?.stationId?.let { stationId ->
            val featureId = newsItem.feature.id
            val feedId = newsItem.feed.id
            // A default image needs both ids; otherwise defaultImageRes keeps its earlier value.
            if (featureId != null && feedId != null)
                defaultImageRes = StationFeedDefaultImage(stationId, featureId, feedId)
                        .resourceId
        }
    }

    override fun onCleared() {
        super.onCleared()
        loginObservable?.removeObserver(loginObserver)
    }

    private val loginObserver = Observer<Boolean> { isLoggedIn ->
        onLoginStateChanged(isLoggedIn)
    }

    private fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Without a feature the current lock value is kept rather than being cleared to null.
        contentLocked.value = feature?.shouldLockForLoginState(isLoggedIn) ?: contentLocked.value
    }
}
