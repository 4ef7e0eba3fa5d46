/*
 * A singleton router that turns a requested page, plus an optional feature, feed and content
 * payload, into a single call on the PageNavigator held in pageIndex. showPageFor is the entry
 * point: with a feature it hands off to routeFeaturePage, which switches first on the feature's
 * type and then, for types with several screens, on the requested page. Without a feature it
 * handles a small set of settings, station-change and search pages. Content arrives untyped and
 * each branch casts it with as?, so a payload of the wrong type makes that branch do nothing.
 * Every navigation goes through the nullable pageIndex, so nothing is shown until a navigator has
 * been assigned.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.model.contacts.ContactRepository
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import app.share2.PhoneActions
import app.share2.ShareSender
import app.share2.WhatsAppLauncher

object PageRouter : PageIndexer {

    /**
     * Target of every navigation call in this object; while it is null every branch is a silent
     * no-op because each call is made with ?.
     */
    override var pageIndex: PageNavigator? = null

    /**
     * Declared to satisfy PageIndexer; the routing methods in this object neither read nor write
     * these three properties.
     */
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null

    /**
     * Listener list required by PageIndexer; neither routing method here notifies it.
     */
    override val pageChangeListeners = arrayListOf<PageIndexer.PageChangeListener>()

    /**
     * The type parameter only lets callers pass any payload. Each branch decides what it expects,
     * for example Pair<Int, Int>, String, NewsItem, Link, ODItem or YouTubeItem, and ignores
     * anything else without falling back to another page unless stated.
     */
    private fun <ContentType> routeFeaturePage(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed?,
        content: ContentType?
    ) {
        when (feature.type) {
            Startup.FeatureType.HOME -> {
                pageIndex?.showHomePage()
            }
            Startup.FeatureType.HOME2 -> {
                pageIndex?.showHomePageTwo()
            }
            Startup.FeatureType.TRACK -> {
                pageIndex?.showTracksPage()
            }
            Startup.FeatureType.CATCHUP,
            Startup.FeatureType.SCHEDULE -> {
                // CATCHUP and SCHEDULE share screens. Detail needs a Pair of two Ints, e.g.
                // Pair(2, 5) gives showScheduleDetailPage(2, 5), while Pair("2", 5) or a non-Pair
                // shows nothing at all rather than the schedule list.
                when (page) {
                    PageIndexer.Page.SCHEDULE_DETAIL -> {
                        (content as? Pair<*, *>)?.let { (stationPage, programIndex) ->
                            if (stationPage is Int && programIndex is Int)
                                pageIndex?.showScheduleDetailPage(stationPage, programIndex)
                        }
                    }
                    else -> {
                        pageIndex?.showSchedulePage()
                    }
                }
            }
            Startup.FeatureType.SOCIAL -> {
                when (page) {
                    // Opens the SocialItem's link in the in-app web view titled with the feature
                    // title; a missing linkUrl or a non-SocialItem payload shows nothing.
                    PageIndexer.Page.WEB -> {
                        (content as? SocialItem)?.linkUrl?.let {
                            pageIndex?.showWebViewPage(
                                it,
                                feature.title
                            )
                        }
                    }
                    else -> {
                        pageIndex?.showSocialPage()
                    }
                }
            }
            Startup.FeatureType.RECORD_AUDIO -> {
                pageIndex?.showRecordMessagePage()
            }
            Startup.FeatureType.RSS -> {
                when (page) {
                    // Content is the search text, sent with the feature id so the search stays
                    // within this feature.
                    PageIndexer.Page.NEWS_SEARCH -> {
                        (content as? String)?.let {
                            pageIndex?.showOnNewsSearchPage(
                                it,
                                feature.id
                            )
                        }
                    }
                    // Order matters: the item's own external-browser rule wins over the feature's
                    // useNativeView flag, and the in-app web view is the last resort.
                    PageIndexer.Page.NEWS_ITEM_DETAIL -> {
                        (content as? NewsItem)?.let { newsItem: NewsItem ->
                            if (newsItem.shouldOpenInExternalBrowser()) {
                                newsItem.item.link?.let { link: String ->
                                    pageIndex?.showInExternalBrowser(link)
                                }
                            } else if (feature.useNativeView) {
                                // Stays -1 when the feed or its id is null, the repo has no entry
                                // or no list for that feed, or the item is not in the list, since
                                // indexOf uses equals and returns -1. The detail page is opened
                                // even with -1.
                                var index = -1
                                feed?.let { feedValue ->
                                    feedValue.id?.let { feedId: String ->
                                        NewsFeedRepo.getNewsItemsForFeed(feedId)?.let { pair ->
                                            newsItem.let { item ->
                                                pair.value?.let { list ->
                                                    index = list.indexOf(item)
                                                }
                                            }
                                        }
                                    }
                                }
                                pageIndex?.showNewsDetailPage(feature.id, feed?.id, index)
                            } else {
                                // Without a link nothing opens, so a non-native feature cannot
                                // show an item that has no link.
                                newsItem.item.link?.let { link: String ->
                                    pageIndex?.showNewsWebViewPage(link, newsItem.item.title)
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other page for an RSS feature falls back to that feature's news
                        // list.
                        pageIndex?.showNewsPage(feature.id)
                    }
                }
            }
            Startup.FeatureType.WEB -> {
                when (page) {
                    // A Link payload opens either externally or in the web view according to the
                    // feature flag, with a missing url passed as "". With no Link, the web view is
                    // opened from the feature id instead.
                    PageIndexer.Page.WEB -> {
                        (content as? Startup.Station.Link)?.let { link ->
                            if (feature.openLinksInExternalBrowser) {
                                pageIndex?.showInExternalBrowser(link.url ?: "")
                            } else {
                                pageIndex?.showWebViewPage(link.url ?: "", link.title)
                            }
                        } ?: pageIndex?.showWebViewPage(feature.id)
                    }
                    PageIndexer.Page.WEB_DETAIL -> {
                        pageIndex?.showWebDetailPage(feature.id)
                    }
                    else -> {
                        // Default WEB entry: the external browser gets the first configured link's
                        // url, or "" when there are no links, while the in-app path resolves by
                        // feature id.
                        if (feature.openLinksInExternalBrowser) {
                            pageIndex?.let { pageIndex ->
                                pageIndex.showInExternalBrowser(feature.links?.firstOrNull()?.url ?: "")
                            }
                        } else {
                            pageIndex?.let { pageIndex -> pageIndex.showWebViewPage(feature.id) }
                        }
                    }
                }
            }
            Startup.FeatureType.ON_DEMAND -> {
                when (page) {

                    PageIndexer.Page.ON_DEMAND -> {

                        // Requires a feed, because the page is identified by feature id and feed
                        // id together; a null feed shows nothing.
                        feed?.let { it1 ->
                            pageIndex?.showOnDemandPage(feature.id, it1.id)
                        }

                    }
                    PageIndexer.Page.ON_DEMAND_SEARCH -> {
                        // With a feed, the feature id comes from SearchRepo's lookup on that feed
                        // (possibly null), not from the feature argument. With no feed, the search
                        // see-all mode picks channel list or episode results, and any other mode
                        // shows nothing.
                        feed?.let { it1 ->
                            pageIndex?.showOnDemandPage(
                                SearchRepo.getFeatureFromOdItem(
                                    it1
                                )?.id, it1.id
                            )
                        } ?: run {
                            if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND) {
                                pageIndex?.showOnDemandChannelPage(feature.id)
                            } else if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND_EPISODE) {
                                pageIndex?.showOnDemandSearchResultsPage()
                            }
                        }
                    }
                    PageIndexer.Page.ON_DEMAND_DETAIL -> {

                        (content as? ODItem)?.let { item ->
                            pageIndex?.showOnDemandDetailPage(item)
                        }

                    }
                    else -> {
                        // Exactly one feed skips the channel list and opens that feed directly.
                        // The size check of 1 implies feeds is non-null, which the !! relies on.
                        // Zero, several or null feeds go to the channel list.
                        if (feature.feeds?.size == 1)
                            pageIndex?.showOnDemandPage(feature.id, feature.feeds!!.first().id)
                        else pageIndex?.showOnDemandChannelPage(feature.id)
                    }
                }
            }
            Startup.FeatureType.FREQUENCIES -> {
                pageIndex?.showFrequenciesPage()
            }
            Startup.FeatureType.SETTINGS -> {
                pageIndex?.showSettings()
            }
            Startup.FeatureType.ALARM -> {

                pageIndex?.showAlarmSettings()

            }
            Startup.FeatureType.YOUTUBE -> {
                when (page) {
                    // Same index lookup as for news, but against the sorted item list for the
                    // feed; -1 is passed when the feed, the list or the item is missing.
                    PageIndexer.Page.YOU_TUBE_ITEM_DETAIL -> {
                        (content as? YouTubeItem)?.let { youTubeItem: YouTubeItem ->
                            var index = -1
                            feed?.let { feedValue ->
                                feedValue.id?.let { feedId: String ->
                                    YouTubeFeedRepo.getSortedYouTubeItemsFor(
                                        feedId
                                    )?.let { pair ->
                                        youTubeItem.let { item ->
                                            pair.value?.let { list ->
                                                index = list.indexOf(item)
                                            }
                                        }
                                    }
                                }
                            }
                            pageIndex?.showYouTubeDetailPage(feature.id, feed?.id, index)
                        }
                    }
                    else -> {
                        pageIndex?.showYouTubePage(feature.id)
                    }
                }
            }
            Startup.FeatureType.CONTACT -> {
                // Several contacts open the contact list, and exactly one acts on its type at
                // once. Zero or a null list does nothing. E.g. one CALL contact with
                // currentStationTelephone set calls callStation with that number.
                val contacts = ContactRepository.contacts
                val size = contacts?.size ?: 0
                if (size > 1)
                    pageIndex?.showContactsPage()
                else if (size == 1) {
                    when (contacts?.firstOrNull()?.type) {
                        Contact.ContactType.EMAIL -> {
                            // Uses the station-wide address from TemplateAppCore, not data from
                            // the contact itself; no address means no action.
                            TemplateAppCore.currentStationEmail?.let { stationMailAddress ->
                                pageIndex?.emailStation(
                                    ShareSender(arrayOf(stationMailAddress))
                                )
                            }
                        }
                        Contact.ContactType.RECORD -> {
                            // Passes the station's record-audio addresses as they are, without a
                            // null check, unlike the other contact types.
                            pageIndex?.recordMessageForStation(
                                TemplateAppCore.currentStationRecordAudioEmails
                            )
                        }
                        Contact.ContactType.SMS -> {
                            // Needs a station SMS number; a missing prefix is passed as "".
                            TemplateAppCore.currentStationSMSNumber?.let { smsTelephone ->
                                pageIndex?.textStation(
                                    PhoneActions(smsTelephone),
                                    TemplateAppCore.currentStationSMSPrefix ?: ""
                                )
                            }
                        }
                        Contact.ContactType.CALL -> {
                            TemplateAppCore.currentStationTelephone?.let { telephone ->
                                pageIndex?.callStation(PhoneActions(telephone))
                            }
                        }
                        Contact.ContactType.WHATSAPP -> {
                            // Needs a station WhatsApp number; without one nothing happens.
                            TemplateAppCore.currentStationWhatsApp?.let { whatsappTelephone ->
                                pageIndex?.whatsAppStation(
                                    WhatsAppLauncher(whatsappTelephone)
                                )
                            }
                        }
                        else -> Unit
                    }
                }
            }
            Startup.FeatureType.STATIONS -> {
                pageIndex?.showStationsPage()
            }
            Startup.FeatureType.SLEEP_TIMER -> {
                pageIndex?.showSleepTimerPage()
            }
            Startup.FeatureType.FAVOURITES -> {
                pageIndex?.showFavouriteTracksPage()
            }
            Startup.FeatureType.OTHER_APPS -> {
                pageIndex?.showOtherAppsPage()
            }
            Startup.FeatureType.TERMS,
            Startup.FeatureType.PRIVACY -> {
                (content as? String)?.let {
                    pageIndex?.showWebViewPage(
                        it,
                        feature.title
                    )
                }
            }
            Startup.FeatureType.RATE -> {
                pageIndex?.showPlayStorePageForApp()
            }
            Startup.FeatureType.SEARCH -> {
                pageIndex?.showSearchPage()
            }
            else -> Unit
        }
    }

    /**
     * Public entry point. transitionPairsProvider is used only for the station-change page.
     * routeFeaturePage returns Unit, so the let is non-null whenever a feature is given, and the
     * run block runs only when feature is null.
     */
    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType,
        transitionPairsProvider: TransitionPairsProvider?
    ) {
        feature?.let {
            routeFeaturePage(page, feature, feed, content)
        } ?: run {
            when (page) {
                PageIndexer.Page.AREA_SETTINGS -> pageIndex?.showAreaSettings()
                // Only a String payload opens the station-change page, and cleanUp runs right
                // after it in the same block, so neither happens for any other payload.
                PageIndexer.Page.STATION_CHANGE -> (content as? String)?.let {
                    pageIndex?.showStationChangePage(
                        it,
                        transitionPairsProvider
                    ); cleanUp()
                }
                PageIndexer.Page.CATEGORY_SETTINGS -> pageIndex?.showCategorySettings()
                PageIndexer.Page.DEFAULT_STATION_SETTINGS -> pageIndex?.showDefaultStationSettings()
                PageIndexer.Page.CMP_PREFERENCES -> pageIndex?.showCMPPreferences()
                // Without a feature, this page acts only when the see-all mode is STATIONS; the
                // on-demand modes are handled only on the feature path.
                PageIndexer.Page.ON_DEMAND_SEARCH -> {
                    if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.STATIONS) pageIndex?.showStationsPage()
                }
                else -> Unit
            }
        }
    }

}
