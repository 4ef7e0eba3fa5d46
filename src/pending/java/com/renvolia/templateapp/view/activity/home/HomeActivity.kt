package com.renvolia.templateapp.view.activity.home

import androidx.lifecycle.ViewModel
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.consent.ConsentManager
import app.mediarouter.mediaRouterButtonDrawable
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import app.databinding.ActivityHomeBinding
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.utils.hideKeyboard
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import com.renvolia.templateapp.view.fragment.alarmsettings.AlarmSettingsFragment
import com.renvolia.templateapp.view.fragment.alarmsettings.AlarmSettingsListener
import com.renvolia.templateapp.view.fragment.contacts.ContactsCallbacks
import com.renvolia.templateapp.view.fragment.contacts.ContactsFragment
import com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksCallbacks
import com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksFragment
import com.renvolia.templateapp.view.fragment.frequencies.FrequenciesCallbacks
import com.renvolia.templateapp.view.fragment.frequencies.FrequenciesFragment
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import com.renvolia.templateapp.view.fragment.home.HomeFragmentListener
import com.renvolia.templateapp.view.fragment.home2.Home2Fragment
import com.renvolia.templateapp.view.fragment.home2pager.Home2PagerFragment
import com.renvolia.templateapp.view.fragment.home2pager.Home2PagerListener
import com.renvolia.templateapp.view.fragment.news.NewsFragment
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragment
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsCallbacks
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragment
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageCallbacks
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageFragment
import com.renvolia.templateapp.view.fragment.schedule.ScheduleCallbacks
import com.renvolia.templateapp.view.fragment.schedule.ScheduleFragment
import com.renvolia.templateapp.view.fragment.schedule.scheduleday.ScheduleDayCallbacks
import com.renvolia.templateapp.view.fragment.search.SearchFragment
import com.renvolia.templateapp.view.fragment.settings.SettingsFragment
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerCallbacks
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerFragment
import com.renvolia.templateapp.view.fragment.social.SocialCallbacks
import com.renvolia.templateapp.view.fragment.social.SocialFragment
import com.renvolia.templateapp.view.fragment.stations.StationsCallbacks
import com.renvolia.templateapp.view.fragment.stations.StationsFragment
import com.renvolia.templateapp.view.fragment.tracks.TracksCallbacks
import com.renvolia.templateapp.view.fragment.tracks.TracksFragment
import com.renvolia.templateapp.view.fragment.webview.WebDetailFragment
import com.renvolia.templateapp.view.fragment.webview.WebViewFragment
import com.renvolia.templateapp.view.fragment.webview.WebViewListener
import com.renvolia.templateapp.view.fragment.youtube.YouTubeFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubefeed.YouTubeFeedFragment
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

open class HomeActivity : HomeActivityBase(), HomeActivityVM.View2,
    AlarmSettingsListener,
    HomeFragmentListener,
    TracksCallbacks, com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.PageIndexerProvider,
    com.renvolia.templateapp.view.fragment.news.newsfeed.PageIndexerProvider,
    com.renvolia.templateapp.view.fragment.news.PageIndexerProvider,
    ContactsCallbacks, FrequenciesCallbacks, SocialCallbacks, ScheduleCallbacks, WebViewListener,
    ScheduleDayCallbacks, com.renvolia.templateapp.view.fragment.youtube.PageIndexerProvider,
    com.renvolia.templateapp.view.fragment.youtube.youtubefeed.PageIndexerProvider, OtherAppsCallbacks,
    RecordMessageCallbacks, SleepTimerCallbacks, StationsCallbacks, Home2PagerListener, com.renvolia.templateapp.view.fragment.settings.PageIndexerProvider, FavouriteTracksCallbacks, com.renvolia.templateapp.view.fragment.webview.PageIndexerProvider, PhoneAndTabletPlayBarVM.PlayBarHost {

    companion object {
        const val EXTRA_OPEN_PLAY_BAR = "open_play_bar"
        const val EXTRA_LAUNCH_ON_PAGE = "launch_on_page"
        const val CONTENT_ID = "content_id"
    }

    // region layout
    private val binding by ActivityViewBindingDelegate<ActivityHomeBinding>(LayoutIds.activity_home)
    // endregion layout

    // region view model
    init {
        // the default producer is created but never used
        HomeActivitySpecialInlinedAimViewModelsDefaultClosure(this)
    }

    /**
     * The view model is created lazily on first access, which here is in onCreate after the core
     * check.
     */
    private val viewModel: HomeActivityVM by ActivityAIMViewModelLazy(
        this,
        HomeActivityVM::class,
        null,
        HomeActivitySpecialInlinedAimViewModelsDefaultClosure2(this)
    )
    // endregion view model

    // region multi stack navigator
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1,
        ViewIds.lytContent,
        HomeActivityMultiStackNavigatorClosure2
    )
    // endregion multi stack navigator

    // region implementations

    // region override fun showSettings()
    override fun showSettings() {
        // Settings goes on the navigator stack, while the default-station, alarm-day, area and
        // category screens below open as separate activities through resultLauncher.
        pushFragment(SettingsFragment())
    }
    // endregion override fun showSettings()

    // region override fun showDefaultStationSettings()
    override fun showDefaultStationSettings() {
        resultLauncher.launch(Intent(this, DefaultStationSelectionActivity::class.java))
    }
    // endregion override fun showDefaultStationSettings()

    // region override fun showAlarmSettings()
    override fun showAlarmSettings() {
        pushFragment(AlarmSettingsFragment())
    }
    // endregion override fun showAlarmSettings()

    // region override fun showAlarmDays()
    override fun showAlarmDays() {
        resultLauncher.launch(Intent(this, AlarmSettingsActivity::class.java))
    }
    // endregion override fun showAlarmDays()

    // region override fun showAreaSettings()
    override fun showAreaSettings() {
        resultLauncher.launch(Intent(this, AreasActivity::class.java))
    }
    // endregion override fun showAreaSettings()

    // region override fun showCategorySettings()
    override fun showCategorySettings() {
        resultLauncher.launch(Intent(this, CategoriesActivity::class.java))
    }
    // endregion override fun showCategorySettings()

    // region override fun showStationsPage()
    override fun showStationsPage() {
        pushFragment(StationsFragment())
    }
    // endregion override fun showStationsPage()

    // region override fun showFrequenciesPage()
    override fun showFrequenciesPage() {
        pushFragment(FrequenciesFragment())
    }
    // endregion override fun showFrequenciesPage()

    // region override fun showTracksPage()
    override fun showTracksPage() {
        pushFragment(TracksFragment())
    }
    // endregion override fun showTracksPage()

    // region override fun showSearchPage()
    override fun showSearchPage() {
        pushFragment(SearchFragment())
    }

    // endregion override fun showSearchPage()

    // region override fun showHomePage()
    override fun showHomePage() {
        // The stack is cleared only when home is not already showing, so tapping home while on
        // home keeps the current state and just closes the drawer.
        if (multiStackNavigator.activeNavigator.current !is HomeFragment) {
            multiStackNavigator.clearAll()
        }
        // The query is reset without submitting it, so clearing the field does not start a new
        // search.
        binding.searchView?.setQuery(null, false)
        dismissDrawer()
    }
    // endregion override fun showHomePage()

    // region override fun showHomePageTwo()
    override fun showHomePageTwo() {
        // Same rule as showHomePage: an already visible second home page is left as it is.
        if (multiStackNavigator.activeNavigator.current !is Home2Fragment) {
            multiStackNavigator.clearAll()
        }
        dismissDrawer()
    }
    // endregion override fun showHomePageTwo()

    // region override fun showContactsPage()
    override fun showContactsPage() {
        pushFragment(ContactsFragment())
    }
    // endregion override fun showContactsPage()

    // region override fun showSocialPage()
    override fun showSocialPage() {
        pushFragment(SocialFragment())
    }
    // endregion override fun showSocialPage()

    // region override fun showWebDetailPage(url: String?)
    override fun showWebDetailPage(url: String?) {
        pushFragment(WebDetailFragment.newInstance(url))
    }
    // endregion override fun showWebDetailPage(url: String?)

    // region override fun showWebViewPage(url: String?)
    override fun showWebViewPage(url: String?) {
        pushFragment(WebViewFragment.newInstance(null, url))
    }
    // endregion override fun showWebViewPage(url: String?)

    // region override fun showOtherAppsPage()
    override fun showOtherAppsPage() {
        pushFragment(OtherAppsFragment())
    }
    // endregion override fun showOtherAppsPage()

    // region override fun showFavouriteTracksPage()
    override fun showFavouriteTracksPage() {
        pushFragment(FavouriteTracksFragment())
    }
    // endregion override fun showFavouriteTracksPage()

    // region override fun showSleepTimerPage()
    override fun showSleepTimerPage() {
        pushFragment(SleepTimerFragment())
    }
    // endregion override fun showSleepTimerPage()

    // region override fun showRecordMessagePage()
    override fun showRecordMessagePage() {
        pushFragment(RecordMessageFragment())
    }
    // endregion override fun showRecordMessagePage()

    // region override fun showOnDemandPage(featureId: String?, feedId: String?)
    override fun showOnDemandPage(featureId: String?, feedId: String?) {
        // From inside the channels page, on-demand content opens as its own activity rather than
        // being stacked a second time on the navigator; only this branch closes the drawer
        // directly, because pushFragment already does so in the other branch.
        if (multiStackNavigator.activeNavigator.current is OnDemandChannelsFragment) {
            resultLauncher.launch(Intent(this, OnDemandActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // The target activity reads its start page from the ordinal, so reordering
                    // PageIndexer.Page changes which page it opens.
                    putInt("page_ordinal", PageIndexer.Page.ON_DEMAND.ordinal)
                    putString("feature_id", featureId)
                    putString("feed_id", feedId)
                })
            })
            dismissDrawer()
        } else {
            pushFragment(OnDemandFragment.newInstance(featureId, feedId))
        }
    }
    // endregion override fun showOnDemandPage(featureId: String?, feedId: String?)

    // region override fun showOnDemandChannelPage(channelId: String?)
    override fun showOnDemandChannelPage(channelId: String?) {
        pushFragment(OnDemandChannelsFragment.newInstance(channelId))
    }
    // endregion override fun showOnDemandChannelPage(channelId: String?)

    // region override fun showOnDemandSearchResultsPage()
    override fun showOnDemandSearchResultsPage() {
        pushFragment(OnDemandSearchResultFragment.newInstance())
    }
    // endregion override fun showOnDemandSearchResultsPage()

    // region override fun showOnDemandDownloadsPage()
    override fun showOnDemandDownloadsPage() {
        // The play bar is closed here because this path launches an activity and skips
        // pushFragment, which would otherwise close it.
        viewModel.closePlayBar()
        resultLauncher.launch(Intent(this, OnDemandActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("page_ordinal", PageIndexer.Page.ON_DEMAND_DOWNLOADS.ordinal)
            })
        })
        dismissDrawer()
    }
    // endregion override fun showOnDemandDownloadsPage()

    // region override fun showOnDemandDetailPage(odItem: ODItem)
    override fun showOnDemandDetailPage(odItem: ODItem) {
        pushFragment(OnDemandDetailFragment.newInstance(odItem))
    }
    // endregion override fun showOnDemandDetailPage(odItem: ODItem)

    // region override fun showYouTubePage(featureId: String?)
    override fun showYouTubePage(featureId: String?) {
        // When search is in "see all" mode for YouTube, the feed list opens directly instead of
        // the feature overview.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.YOUTUBE) pushFragment(YouTubeFeedFragment.newInstance(featureId, null))
        else pushFragment(YouTubeFragment.newInstance(featureId))
    }
    // endregion override fun showYouTubePage(featureId: String?)

    // region override fun showYouTubeDetailPage(featureId: String?, feedId: String?, feedIdx: Int)
    override fun showYouTubeDetailPage(featureId: String?, feedId: String?, feedIdx: Int) {
        resultLauncher.launch(Intent(this, YouTubeActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("feature_id", featureId)
                putString("feed_id", feedId)
                // This uses the news item detail page ordinal even though it opens the YouTube
                // activity, so the page index there is shared with news.
                putInt("page_ordinal", PageIndexer.Page.NEWS_ITEM_DETAIL.ordinal)
                putInt("start_idx", feedIdx)
            })
        })
    }
    // endregion override fun showYouTubeDetailPage(featureId: String?, feedId: String?, feedIdx: Int)

    // region override fun showNewsPage(featureId: String?)
    override fun showNewsPage(featureId: String?) {
        // As with YouTube, a "see all" search for RSS opens the feed list directly.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.RSS) pushFragment(NewsFeedFragment.newInstance(featureId, null))
        else pushFragment(NewsFragment.newInstance(featureId))
    }
    // endregion override fun showNewsPage(featureId: String?)

    // region override fun showOnNewsSearchPage()
    override fun showOnNewsSearchPage(query: String, featureId: String?) {
        resultLauncher.launch(Intent(this, NewsActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("search_query", query)
                putString("feature_id", featureId)
                putInt("page_ordinal", PageIndexer.Page.NEWS_SEARCH.ordinal)
            })
        })
    }
    // endregion override fun showOnNewsSearchPage()

    // region override fun showNewsDetailPage(featureId: String?, feedId: String?, feedIdx: Int)
    override fun showNewsDetailPage(featureId: String?, feedId: String?, feedIdx: Int) {
        resultLauncher.launch(Intent(this, NewsActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("feature_id", featureId)
                putString("feed_id", feedId)
                putInt("page_ordinal", PageIndexer.Page.NEWS_ITEM_DETAIL.ordinal)
                // The news activity reads "pager_start_idx", while the YouTube and schedule
                // screens read "start_idx"; the keys are not interchangeable.
                putInt("pager_start_idx", feedIdx)
            })
        })
    }
    // endregion override fun showNewsDetailPage(featureId: String?, feedId: String?, feedIdx: Int)

    // region override fun showNewsWebViewPage(webUrl: String, title: String?)
    override fun showNewsWebViewPage(webUrl: String, title: String?) {
        resultLauncher.launch(Intent(this, WebViewActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("title", title)
                putString("url", webUrl)
                // The web view activity picks its behaviour from this ordinal, so the enum order
                // is part of the contract with it.
                putInt("type", WebViewActivity.WebViewType.NEWS_ARTICLE.ordinal)
            })
        })
    }
    // endregion override fun showNewsWebViewPage(webUrl: String, title: String?)

    // region override fun showSchedulePage()
    override fun showSchedulePage() {
        pushFragment(ScheduleFragment())
    }
    // endregion override fun showSchedulePage()

    // region override fun showScheduleDetailPage(dayOfTheYear: Int, startIdx: Int)
    override fun showScheduleDetailPage(dayOfTheYear: Int, startIdx: Int) {
        resultLauncher.launch(Intent(this, ScheduleActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("start_idx", startIdx)
                // The day is passed as a day-of-year number, so the schedule screen has no year to
                // tell apart days in different years.
                putInt("day_of_the_year", dayOfTheYear)
            })
        })
    }
    // endregion override fun showScheduleDetailPage(dayOfTheYear: Int, startIdx: Int)

    // region override fun showCMPPreferences()
    override fun showCMPPreferences() {
        ConsentManager.updateConsentPreferences()
    }
    // endregion override fun showCMPPreferences()

    // region override fun onSwitchToLiveSelected()
    override fun onSwitchToLiveSelected() {
        hideKeyboard()
    }
    // endregion override fun onSwitchToLiveSelected()

    // region override fun onSendRecordingSelected()
    override fun onSendRecordingSelected() {
        // Sending is handled only when the record page is on top; in any other state the request
        // is dropped.
        val current = navigator.current
        if (current is RecordMessageFragment) {
            current.onSendRecordingSelected()
        }
    }
    // endregion override fun onSendRecordingSelected()

    // endregion implementations

    // region search
    override fun onSearchQueryUpdated(query: String) {
        val fragment = SearchFragment.newInstance(query)
        // The search view is passed as a shared element under "search_edit_text" so the toolbar
        // field can animate into the search page.
        pushFragment(fragment, listOf((binding.searchView as View) to "search_edit_text"))
    }
    // endregion search

    // region page indexer provider
    override fun getPageIndexer(): PageIndexer = PageRouter
    // endregion page indexer provider

    override fun bindData(vm: ViewModel) {
        vm as HomeActivityVM
        binding.viewModel = vm
        // The binding gets both the view model and this activity, so layout expressions can call
        // into either one.
        binding.lso = this
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the core is not ready, the view model is never given its view or initialised, and
        // the search view gets no transition name; nothing below may assume otherwise after this
        // early return.
        if (isCoreUninitialised()) {
            return
        }
        // custom view model initialisation
        viewModel.view = this
        viewModel.init(
            TemplateAppCore.currentStationHomeLayout,
            this, this,
            isFullScreen = intent.extras?.getBoolean(EXTRA_OPEN_PLAY_BAR) ?: false,
            pendingPageType = PageIndexer.Page.fromInt(intent?.extras?.getInt(EXTRA_LAUNCH_ON_PAGE, -1) ?: -1),
            pageObject = intent?.extras?.getString(CONTENT_ID)
        )

        // This name must stay the same as the one given to the search view when a SearchFragment
        // is pushed, because the shared-element transition pairs views by name.
        ViewCompat.setTransitionName(binding.searchView as View, "search_toolbar")
    }
    override fun initMediaRouter() {
        // The drawable is set before the button is registered with the player and discovery
        // starts; jumpDrawablesToCurrentState then skips the state animation so the icon shows its
        // current state at once.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable())
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }
    override fun registerBackCallback() {
        // The callback is registered with this activity as lifecycle owner and is always enabled,
        // so it takes every back press while the activity is started and the system default is
        // never reached.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A layout without a drawer gives a null drawerLayout, which counts as closed so
                // back handling goes on to the navigator checks.
                val drawerOpen = binding.drawerLayout?.isDrawerOpen(GravityCompat.START) ?: false
                val navigator = multiStackNavigator.activeNavigator
                when {
                    drawerOpen -> dismissDrawer()
                    // Any of the three home fragments at the top of the active stack ends the
                    // activity on back; the drawer check above still wins first, so an open drawer
                    // is only closed.
                    navigator.current is HomeFragment || navigator.current is Home2Fragment || navigator.current is Home2PagerFragment -> finish()
                    // Back pops one level when a search result sits above another page, or when a
                    // detail page has something beneath it; a detail page that is the only entry
                    // on its stack falls through and goes back to home instead.
                    navigator.previous is SearchFragment || (navigator.current is OnDemandDetailFragment && navigator.previous != null) -> multiStackNavigator.pop()
                    // Leaving search from its root position returns home and also clears the
                    // query, so the search field does not show stale text on the home page.
                    navigator.current is SearchFragment -> {
                        viewModel.showHome()
                        binding.searchView?.setQuery(null, false)
                    }
                    else -> {
                        viewModel.showHome()
                    }
                }
            }
        })
    }
    override fun dismissDrawer() {
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
    }
    private fun pushFragment(fragment: Fragment) {
        // Every in-activity navigation closes the drawer and the play bar, so a new page always
        // opens with both collapsed.
        multiStackNavigator.push(fragment)
        dismissDrawer()
        viewModel.closePlayBar()
    }
    private fun pushFragment(fragment: Fragment, transitions: List<Pair<View, String>>) {
        multiStackNavigator.push(fragment, transitions)
        dismissDrawer()
        viewModel.closePlayBar()
    }
}
