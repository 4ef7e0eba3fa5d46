package com.renvolia.templateapp.view.activity

import activity.RestartingActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.consent.ConsentManager
import app.imageloader.GlideImageRequestFactory
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import app.station.WearableVM
import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.activity.video.VideoActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import com.renvolia.templateapp.view.fragment.actionbottomsheet.ActionBottomSheetFragment
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.download.DownloadRequest2
import logging.Logger

/**
 * Base of the app's screens.
 *
 * It restarts the app when the core has been cleared from memory (see [RestartingActivity]), holds
 * the screen's fragment stacks, and answers the page requests and station actions (call, text,
 * e-mail, share, download, station change) that its view models and fragments raise. Pages that
 * are shown as their own activity are opened through [resultLauncher]; pages that only the home
 * screen shows are opened by returning to [HomeActivity] with the page to launch on. The home
 * screen overrides these with its own navigation.
 */
abstract class TAActivity : RestartingActivity(), PageNavigator, FragmentNavigator.NavigatorHost,
    PhoneAndTabletPlayBarVM.PlayBarHost, WearableVM.StationChanger {

    // region navigation

    /**
     * The screen's fragment stacks, built by each screen from its own container and root pages.
     */
    abstract val multiStackNavigator: MultiStackNavigator

    override val navigator: FragmentNavigator
        get() = multiStackNavigator

    /**
     * Opens the other screens. No screen hands back a result, so a finished screen only returns
     * here; the result is passed to the lifecycle tracker like any other activity result.
     */
    protected val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.d(this, "returned from screen with result ${result.resultCode}")
        }

    // endregion navigation

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restart check in the base class has already run; a screen without a core is left
        // to its restart.
        if (isCoreUninitialised()) return
        registerBackCallback()
    }

    /**
     * Back leaves the page on top of the stack; on the root page it closes the screen.
     */
    protected open fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (multiStackNavigator.previous != null) multiStackNavigator.pop()
                else finish()
            }
        })
    }

    // endregion lifecycle

    // region station change

    /**
     * Opens the station landing page, which switches to the station and then returns home. The
     * flag opens the play bar on the home screen. Views handed by the provider animate into the
     * landing page as shared elements.
     */
    override fun showStationChangePage(stationId: String, switchStation: Boolean, pairsProvider: TransitionPairsProvider?) {
        val pairs = pairsProvider?.getTransitionPairs().orEmpty()
        val intent = Intent(this, StationChangeActivity::class.java).apply {
            putExtra(StationChangeActivity.EXTRA_STATION_ID, stationId)
            putExtra(StationChangeActivity.EXTRA_OPEN_PLAY_BAR, switchStation)
            putExtra(StationChangeActivity.EXTRA_HAS_TRANSITION, pairs.isNotEmpty())
        }
        if (pairs.isEmpty()) startActivity(intent)
        else startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, *pairs.toTypedArray()).toBundle())
    }

    override fun showStationChangePage(stationId: String, transitionPairProvider: TransitionPairsProvider?) =
        showStationChangePage(stationId, false, transitionPairProvider)

    /**
     * A station picked elsewhere (e.g. on a paired wearable) is switched to by its id (see
     * [WearableVM.StationChanger.changeStation]).
     */
    override fun changeStation(station: Startup.Station) {
        station.stationId?.let { changeStation(it) }
    }

    // endregion station change

    // region pages shown by the home screen

    /**
     * Returns to the home screen, which opens the given page once it is created (see
     * [HomeActivity.EXTRA_LAUNCH_ON_PAGE]).
     */
    protected fun showPageOnHome(page: PageIndexer.Page?, contentId: String? = null) {
        startActivity(Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            page?.let { putExtra(HomeActivity.EXTRA_LAUNCH_ON_PAGE, it.value) }
            contentId?.let { putExtra(HomeActivity.CONTENT_ID, it) }
        })
        finish()
    }

    override fun showHomePage() = showPageOnHome(null)
    override fun showHomePageTwo() = showPageOnHome(null)
    override fun showStationsPage() = showPageOnHome(PageIndexer.Page.STATIONS)
    override fun showSettings() = showPageOnHome(PageIndexer.Page.SETTINGS)
    override fun showSearchPage() = showPageOnHome(PageIndexer.Page.SEARCH)
    override fun showSocialPage() = showPageOnHome(PageIndexer.Page.SOCIAL)
    override fun showOnDemandChannelPage(featureId: String?) = showPageOnHome(PageIndexer.Page.ON_DEMAND_CHANNELS, featureId)
    override fun showOnDemandSearchResultsPage() = showPageOnHome(PageIndexer.Page.ON_DEMAND_SEARCH)
    override fun showYouTubePage(featureId: String?) = showPageOnHome(PageIndexer.Page.YOU_TUBE_FEEDS, featureId)
    override fun showSleepTimerPage() = showPageOnHome(PageIndexer.Page.SLEEP_TIMER)
    override fun showRecordMessagePage() = showPageOnHome(PageIndexer.Page.RECORD_MESSAGE)
    override fun showContactsPage() = showPageOnHome(PageIndexer.Page.CONTACTS)
    override fun showWebDetailPage(url: String?) = showPageOnHome(PageIndexer.Page.WEB_DETAIL, url)
    override fun showSchedulePage() = showPageOnHome(PageIndexer.Page.SCHEDULE)
    override fun showOtherAppsPage() = showPageOnHome(PageIndexer.Page.OTHER_APPS)
    override fun showFrequenciesPage() = showPageOnHome(PageIndexer.Page.FREQUENCIES)
    override fun showFavouriteTracksPage() = showPageOnHome(PageIndexer.Page.FAVOURITE_TRACKS)
    override fun showTracksPage() = showPageOnHome(PageIndexer.Page.TRACKS)
    override fun showNewsPage(featureId: String?) = showPageOnHome(PageIndexer.Page.NEWS_FEEDS, featureId)

    /**
     * The web page of a feature, which the home screen shows.
     */
    override fun showWebViewPage(url: String?) = showPageOnHome(PageIndexer.Page.WEB, url)
    override fun showAlarmSettings() = showPageOnHome(PageIndexer.Page.ALARM)
    override fun showOnDemandDetailPage(item: ODItem) = showPageOnHome(PageIndexer.Page.ON_DEMAND_DETAIL, item.theId)

    // endregion pages shown by the home screen

    // region pages shown as their own screen

    override fun showOnDemandPage(featureId: String?, feedId: String?) {
        resultLauncher.launch(Intent(this, OnDemandActivity::class.java).apply {
            putExtra(OnDemandActivity.EXTRA_PAGE_ORDINAL, PageIndexer.Page.ON_DEMAND.ordinal)
            putExtra(OnDemandActivity.EXTRA_FEATURE_ID, featureId)
            putExtra(OnDemandActivity.EXTRA_FEED_ID, feedId)
        })
    }

    override fun showOnDemandDownloadsPage() {
        resultLauncher.launch(Intent(this, OnDemandActivity::class.java).apply {
            putExtra(OnDemandActivity.EXTRA_PAGE_ORDINAL, PageIndexer.Page.ON_DEMAND_DOWNLOADS.ordinal)
        })
    }

    override fun showOnDemandSearchPage(query: String, featureId: String?) {
        resultLauncher.launch(Intent(this, OnDemandActivity::class.java).apply {
            putExtra(OnDemandActivity.EXTRA_PAGE_ORDINAL, PageIndexer.Page.ON_DEMAND_SEARCH.ordinal)
            putExtra(OnDemandActivity.EXTRA_FEATURE_ID, featureId)
            putExtra(OnDemandActivity.EXTRA_SEARCH_QUERY, query)
        })
    }

    override fun showYouTubeDetailPage(featureId: String?, feedId: String?, feedIdx: Int) {
        resultLauncher.launch(Intent(this, YouTubeActivity::class.java).apply {
            putExtra(YouTubeActivity.EXTRA_FEATURE_ID, featureId)
            putExtra(YouTubeActivity.EXTRA_FEED_ID, feedId)
            putExtra(YouTubeActivity.EXTRA_PAGE_ORDINAL, PageIndexer.Page.YOU_TUBE_ITEM_DETAIL.ordinal)
            putExtra(YouTubeActivity.EXTRA_START_IDX, feedIdx)
        })
    }

    override fun showScheduleDetailPage(featureId: Int, scheduleId: Int) {
        resultLauncher.launch(Intent(this, ScheduleActivity::class.java).apply {
            putExtra(ScheduleActivity.EXTRA_DAY_OF_THE_YEAR, featureId)
            putExtra(ScheduleActivity.EXTRA_START_IDX, scheduleId)
        })
    }

    override fun showNewsDetailPage(featureId: String?, feedId: String?, index: Int) {
        resultLauncher.launch(Intent(this, NewsActivity::class.java).apply {
            putExtra(NewsActivity.EXTRA_FEATURE_ID, featureId)
            putExtra(NewsActivity.EXTRA_FEED_ID, feedId)
            putExtra(NewsActivity.EXTRA_PAGE_ORDINAL, PageIndexer.Page.NEWS_ITEM_DETAIL.ordinal)
            putExtra(NewsActivity.EXTRA_PAGER_START_IDX, index)
        })
    }

    override fun showOnNewsSearchPage(query: String, featureId: String?) {
        resultLauncher.launch(Intent(this, NewsActivity::class.java).apply {
            putExtra(NewsActivity.EXTRA_SEARCH_QUERY, query)
            putExtra(NewsActivity.EXTRA_FEATURE_ID, featureId)
            putExtra(NewsActivity.EXTRA_PAGE_ORDINAL, PageIndexer.Page.NEWS_SEARCH.ordinal)
        })
    }

    override fun showNewsWebViewPage(url: String, title: String?) =
        showWebView(url, title, WebViewActivity.WebViewType.NEWS_ARTICLE)

    override fun showWebViewPage(url: String, title: String?) =
        showWebView(url, title, WebViewActivity.WebViewType.DEFAULT)

    private fun showWebView(url: String, title: String?, type: WebViewActivity.WebViewType) {
        resultLauncher.launch(Intent(this, WebViewActivity::class.java).apply {
            putExtra(WebViewActivity.EXTRA_URL, url)
            putExtra(WebViewActivity.EXTRA_TITLE, title)
            putExtra(WebViewActivity.EXTRA_TYPE, type.ordinal)
        })
    }

    override fun showDefaultStationSettings() {
        resultLauncher.launch(Intent(this, DefaultStationSelectionActivity::class.java))
    }

    override fun showAreaSettings() {
        resultLauncher.launch(Intent(this, AreasActivity::class.java))
    }

    override fun showCategorySettings() {
        resultLauncher.launch(Intent(this, CategoriesActivity::class.java))
    }

    open fun showAlarmDays() {
        resultLauncher.launch(Intent(this, AlarmSettingsActivity::class.java))
    }

    /**
     * Plays a video on its own screen, full screen and started at once.
     */
    open fun startVideoPlayback(embedLink: String?, title: String?, image: String?, vertical: Boolean) {
        resultLauncher.launch(Intent(this, VideoActivity::class.java).apply {
            putExtra(VideoActivity.EXTRA_VIDEO_URL, embedLink)
            putExtra(VideoActivity.EXTRA_TITLE, title)
            putExtra(VideoActivity.EXTRA_IMAGE_URL, image)
            putExtra(VideoActivity.EXTRA_AUTOPLAY, true)
        })
    }

    override fun showCMPPreferences() {
        ConsentManager.updateConsentPreferences()
    }

    // endregion pages shown as their own screen

    // region other apps

    override fun showInExternalBrowser(link: String) {
        openUri(Uri.parse(link))
    }

    /**
     * The store page of this app, where the user can rate it.
     */
    override fun showPlayStorePageForApp() {
        if (!openUri(Uri.parse("market://details?id=$packageName"))) {
            openUri(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    private fun openUri(uri: Uri): Boolean = try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        true
    } catch (e: ActivityNotFoundException) {
        Logger.e(this, "no app opens $uri")
        false
    }

    // endregion other apps

    // region station actions

    override fun callStation(phoneActions: PhoneActions) {
        phoneActions.call(this)
    }

    open fun call(telephone: PhoneActions) {
        telephone.call(this)
    }

    override fun textStation(phoneActions: PhoneActions, smsPrefix: String) {
        phoneActions.message(this, smsPrefix)
    }

    open fun text(telephone: PhoneActions) {
        telephone.message(this)
    }

    override fun emailStation(sender: ShareSender) {
        sender.send(this)
    }

    open fun email(email: ShareSender) {
        email.send(this)
    }

    override fun whatsAppStation(whatsAppLauncher: WhatsAppLauncher) {
        whatsAppLauncher.startChat(this)
    }

    /**
     * The message is recorded on the record page, which sends it to the station's addresses.
     */
    override fun recordMessageForStation(emailAddresses: Array<String>) {
        showRecordMessagePage()
    }

    override fun share(content: ShareContent) {
        content.share(this, GlideImageRequestFactory())
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        DownloadManager.startDownload(downloadRequest, this)
    }

    override fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, actions: List<ActionItem>) {
        ActionBottomSheetFragment.newInstance(imageTitleInfo, actions, null)
            .show(supportFragmentManager, ActionBottomSheetFragment::class.simpleName)
    }

    // endregion station actions
}
