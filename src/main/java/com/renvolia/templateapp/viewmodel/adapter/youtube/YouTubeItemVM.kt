/*
 * Tracks whether a YouTube feed item should be locked for the current login state. init stores the
 * item, feed and feature, sets contentLocked once from the present login state, then subscribes to
 * login changes so the lock is recomputed whenever they change. onCleared removes that
 * subscription.
 */
package com.renvolia.templateapp.viewmodel.adapter.youtube

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.resources2.YouTubeFeedItem
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.login.DelegatingLoginRepo

class YouTubeItemVM : ViewHolderViewModel<Any>() {

    var theme: Startup.LayoutType? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    private var loggedInObs: MutableLiveData<Boolean>? = null
    var item: YouTubeFeedItem? = null
    var feed: Startup.Station.Feed? = null
    private var feature: Startup.Station.Feature? = null
    var date: String? = null

    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()

    // Re-evaluates the lock whenever the login state changes
    private val loginObserver = Observer<Boolean> { loggedIn ->
        contentLocked.value = feature?.shouldLockForLoginState(loggedIn) ?: contentLocked.value
    }

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.theme = theme
        this.item = youTubeItem.item
        this.feed = youTubeItem.feed
        this.feature = youTubeItem.feature
        // LiveData.setValue must run on the main thread, so init has to be called there.
        contentLocked.value =
            youTubeItem.feature.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn())
        // observeForever ignores lifecycles, so the observer stays registered until onCleared
        // removes it.
        loggedInObs = DelegatingLoginRepo.loggedInObs.apply {
            observeForever(loginObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Null when init never ran, in which case nothing was registered.
        loggedInObs?.also {
            it.removeObserver(loginObserver)
        }
    }
}
