/*
 * Interface for opening the app's screens and passing actions to other apps. The page indexers
 * call it with ids, queries and items taken from their Page requests. Every method returns Unit,
 * so callers get nothing back to show whether navigation happened.
 */
package com.renvolia.templateapp.utils

import app.share2.PhoneActions
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

/**
 * An interface for navigating between the different screens in the app, as well as
 * sending intents to other apps.
 */
interface PageNavigator {

    // MAIN
    fun showStationsPage()
    fun showSettings()
    fun showHomePage()
    fun showSearchPage()
    fun showSocialPage()
    /**
     * The ids here are nullable strings, unlike the Int ids taken by showScheduleDetailPage.
     */
    fun showOnDemandPage(featureId: String?, feedId: String?)
    fun showOnDemandChannelPage(featureId: String?)
    fun showOnDemandDownloadsPage()
    fun showOnDemandDetailPage(item: ODItem)
    /**
     * query is non-null, and OnDemandPageIndexer calls this only when its content is a String.
     */
    fun showOnDemandSearchPage(query: String, featureId: String?)
    fun showOnDemandSearchResultsPage()
    fun showYouTubePage(playlistId: String?)
    fun showYouTubeDetailPage(videoId: String?, title: String?, index: Int)
    fun showSleepTimerPage()
    fun showRecordMessagePage()
    fun showContactsPage()

    fun showHomePageTwo()

    fun showScheduleDetailPage(featureId: Int, scheduleId: Int)
    /**
     * index is a position in the feed's item list, or -1 when NewsPageIndexer found no feed, no
     * list or no matching item.
     */
    fun showNewsDetailPage(featureId: String?, feedId: String?, index: Int)
    fun showNewsWebViewPage(url: String, title: String?)
    fun showWebViewPage(url: String, title: String?)
    /**
     * This overload takes a nullable url and no title, unlike the two-argument form, which
     * requires a url.
     */
    fun showWebViewPage(url: String?)
    fun showWebDetailPage(url: String?)

    // SETTINGS
    fun showDefaultStationSettings()
    fun showAlarmSettings()
    fun showAreaSettings()
    fun showCategorySettings()

    // SCHEDULE
    fun showSchedulePage()

    // OTHER APPS
    fun showOtherAppsPage()
    fun showPlayStorePageForApp()

    // SHARING
    fun whatsAppStation(whatsAppLauncher: WhatsAppLauncher)
    fun callStation(phoneActions: PhoneActions)
    fun textStation(phoneActions: PhoneActions, message: String)
    fun emailStation(shareSender: ShareSender)
    fun recordMessageForStation(
        emailAddresses: Array<String>
    )

    // FREQUENCIES PAGE
    fun showFrequenciesPage()

    // CMP
    fun showCMPPreferences()

    // STATION LANDING PAD
    fun showStationChangePage(stationId: String, transitionPairProvider: TransitionPairsProvider?)

    // FAVOURITE TRACKS
    fun showFavouriteTracksPage()

    // Last played tracks
    fun showTracksPage()

    // NEWS FEEDS
    fun showNewsPage(featureId: String?)
    fun showOnNewsSearchPage(query: String, featureId: String?)

    // otherwise
    fun showInExternalBrowser(link: String)
}
