/*
 * Builds the list adapter for one station feature on the home screen, picking the adapter kind
 * from the feature type and filling it with the current data from the matching feed repository.
 * For most feed types it also registers an observer so later changes reach that same adapter. Each
 * observer is kept in its own field so cleanUp can unregister it from the repository it was
 * registered with, and the returned adapter is kept so cleanUp can release it. getAdapter must run
 * before cleanUp has anything to undo, and each call overwrites the stored observer and adapter
 * fields.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.adapter.BaseListAdapter
import advert.MpuAdvertAdapter
import comparison.isGreaterThan
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.socialprofile.SocialProfileProvider
import com.renvolia.templateapp.view.adapter.home.veltario.items.tracks.TracksAdapter
import ui.veltario.catchup.CatchupAdapter
import app.dranovik.VeltaRioAdapter2 as ChannelsAdapter
import news.belt.NewsBeltAdapter
import veltario.adapter.VeltaRioAdapter2 as OnDemandAdapter
import app.schedule.adapter.EpisodeAdapter
import app.ui.veltario.SocialItemsAdapter2
import socialbelt.SocialBeltAdapter
import veltario.VeltaRioAdapter2 as StationsAdapter
import app.home.veltario.WebLinksAdapter
import dranovik.VeltaRioYouTubeAdapter

/**
 * feature.type picks the adapter and feature.id keys most repository lookups; callback is handed
 * to each adapter at construction and is a var so cleanUp can drop it.
 */
class FeatureAdapterController(val feature: Startup.Station.Feature,
                               val theme: Startup.LayoutType,
                               var callback: HomeContentCallback?) {

    /**
     * Adapter returned by the latest getAdapter call, or null when that call built none; cleanUp
     * calls cleanUp on it.
     */
    private var currentAdapter: BaseListAdapter<*>? = null

    /**
     * Each observer field is assigned only in the branch for its feature type; a null field means
     * nothing of that kind was registered, and cleanUp skips it.
     */
    private var nowPlayingObserver: Observer<List<NowPlaying>>? = null
    private var comingUpObserver: Observer<List<Episode>>? = null
    private var newsObserver: Observer<List<NewsItem>?>? = null
    private var odObserver: Observer<List<ODItem>?>? = null
    private var youTubeObserver: Observer<List<YouTubeItem>>? = null
    private var socialObserver: Observer<List<SocialItem>?>? = null
    /**
     * Registered with observeForever instead of through lifecycleOwner, so cleanUp is where it
     * gets removed.
     */
    private var loggedInObserver: Observer<Boolean>? = null

    /**
     * Returns null for an internal advert feature with no MPU advert and for any feature type the
     * when does not list.
     */
    fun getAdapter(context: Context,
                   lifecycleOwner: LifecycleOwner): BaseListAdapter<*>? {
        // The submit helpers turn a null list into an empty one, so a null emission clears the
        // belt instead of leaving stale items.
        fun submitNewsItems(adapter: NewsBeltAdapter, newItems: List<NewsItem>?) {
            adapter.updateList(newItems ?: listOf())
        }

        fun submitOnDemandItems(adapter: OnDemandAdapter, newItems: List<ODItem>?) {
            adapter.updateList(newItems ?: listOf())
        }

        fun submitSocialItems(adapter: SocialItemsAdapter2, newItems: List<SocialItem>?) {
            adapter.updateList(newItems ?: listOf())
        }

        fun submitTracks(adapter: TracksAdapter, newItems: List<NowPlaying>?) {
            adapter.updateList(newItems ?: listOf())
        }

        // No null fallback here, because youTubeObserver is typed with a non-null list.
        fun submitYouTubeItems(adapter: VeltaRioYouTubeAdapter, newYouTubeItems: List<YouTubeItem>) {
            adapter.updateList(newYouTubeItems)
        }

        // Ignores the old list and queries the other stations again, filtered by the new login
        // state.
        fun submitOtherStations(adapter: StationsAdapter, loggedIn: Boolean) {
            adapter.updateList(TemplateAppCore.getOtherStationsFilteredByState(loggedIn))
        }

        fun submitScheduleEpisodes(adapter: EpisodeAdapter, newEpisodes: List<Episode>?) {
            adapter.updateList(newEpisodes ?: listOf())
        }

        var adapterToReturn: BaseListAdapter<*>? = null

        when (feature.type) {

            // With a null feature.id the adapter starts empty and nothing is registered, although
            // newsObserver is still assigned; cleanUp also needs the id, so it makes no stop call
            // either.
            Startup.FeatureType.RSS -> {
                val sortedNewsItems: List<NewsItem> = feature.id?.let { NewsFeedRepo.getSortedNewsItemsForFeature(it) }
                        ?: listOf()
                val newsAdapter = NewsBeltAdapter(context, lifecycleOwner, theme,
                        sortedNewsItems, feature, callback)
                adapterToReturn = newsAdapter
                // The observer captures this adapter instance, so updates go to the adapter
                // returned by this call.
                newsObserver = Observer { newItems -> submitNewsItems(newsAdapter, newItems) }
                feature.id?.let {
                    // newsObserver was assigned on the line above, so the non-null assertion
                    // holds.
                    NewsFeedRepo.startObservingSortedNewsItemsForFeature(
                            newsObserver!!, it)
                }
            }

            Startup.FeatureType.ON_DEMAND -> {

                // The flag must be exactly true, with null counting as false. For example, the
                // flag set and two feeds shows the channels, while one feed or an unset flag shows
                // the on demand items.
                val channels = feature.feeds
                // more than one channel: show the channels, otherwise the on demand items
                if (feature.displaySeriesOnHomepage == true && channels?.size.isGreaterThan(1)) {
                    // multiple channels
                    val channelsAdapter = ChannelsAdapter(context, lifecycleOwner,
                            theme, LanguagesFeedRepo.strings, TemplateAppCore.currentStationStyle,
                            channels ?: listOf(), feature, callback)
                    // No observer for channels, so this list stays as it was at construction.
                    adapterToReturn = channelsAdapter
                } else {
                    // display the on demand items
                    val sortedODItems: List<ODItem> = feature.id?.let { ODFeedRepo.getSortedODItemsForFeature(it) }
                            ?: listOf()

                    // DownloadManager and Player are referenced by name as objects, so the adapter
                    // gets the same shared instances used elsewhere.
                    val downloadManager = DownloadManager
                    val player = Player
                    val onDemandAdapter = OnDemandAdapter(context, lifecycleOwner, theme, sortedODItems, downloadManager, player, feature, callback)
                    adapterToReturn = onDemandAdapter
                    odObserver = Observer { newODItems: List<ODItem>? ->
                        submitOnDemandItems(onDemandAdapter, newODItems)
                    }
                    feature.id?.let {
                        ODFeedRepo.startObservingSortedODForFeature(odObserver!!, it)
                    }
                }
            }

            // Uses the unsorted social items getter, unlike the news, on demand and YouTube
            // branches.
            Startup.FeatureType.SOCIAL -> {
                val socialItems: List<SocialItem> = feature.id?.let { SocialFeedRepo.getSocialItemsForFeature(it) }
                        ?: listOf()
                val socialItemsAdapter2 = SocialItemsAdapter2(context, lifecycleOwner, theme,
                        socialItems, feature, callback)
                adapterToReturn = socialItemsAdapter2
                socialObserver = Observer { newSocialItems -> submitSocialItems(socialItemsAdapter2, newSocialItems) }
                feature.id?.let {
                    SocialFeedRepo.startObservingSocialItemsForFeature(socialObserver!!,
                            it)
                }
            }

            Startup.FeatureType.YOUTUBE -> {
                val sortedYouTubeItems: List<YouTubeItem> = feature.id?.let {
                    YouTubeFeedRepo.getSortedYouTubeItemsForFeature(
                            it)
                } ?: listOf()
                val veltaRioYouTubeAdapter = VeltaRioYouTubeAdapter(context,
                        lifecycleOwner, theme, sortedYouTubeItems, feature, callback)
                adapterToReturn = veltaRioYouTubeAdapter
                youTubeObserver = Observer { newYouTubeItems: List<YouTubeItem> ->
                    submitYouTubeItems(veltaRioYouTubeAdapter, newYouTubeItems)
                }
                feature.id?.let {
                    YouTubeFeedRepo.startObservingSortedYouTubeItemsForFeature(
                            youTubeObserver!!, it)
                }
            }

            // Web links are read once from the current station, and no observer is registered, so
            // the list does not update.
            Startup.FeatureType.WEB -> {
                val linksForFeature: List<Startup.Station.Link> = feature.id?.let { id ->
                    TemplateAppCore.getCurrentStationWebLinksForFeature(id)
                } ?: listOf()

                val linksAdapter = WebLinksAdapter(context, lifecycleOwner, theme,
                        linksForFeature, feature, callback)
                adapterToReturn = linksAdapter
            }

            // excludeNowPlayingOnHomeScreen picks both the initial list and the stream that is
            // observed, and cleanUp tests the same flag to choose the matching stop call.
            Startup.FeatureType.TRACK -> {
                val tracksAdapter = TracksAdapter(context, lifecycleOwner, theme,
                        LanguagesFeedRepo.strings,
                        if (feature.excludeNowPlayingOnHomeScreen == true) TracksFeedRepo.getRecentlyPlayedList() else TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList(),
                        feature, callback)
                adapterToReturn = tracksAdapter
                nowPlayingObserver = Observer { newTracks: List<NowPlaying>? -> submitTracks(tracksAdapter, newTracks) }
                if (feature.excludeNowPlayingOnHomeScreen == true) TracksFeedRepo.startObservingRecentlyPlayedList(nowPlayingObserver!!)
                else TracksFeedRepo.startObservingRecentlyPlayedPlusNowPlayingList(nowPlayingObserver!!)
            }

            // Coming-up episodes are not keyed by feature id, so this observer is registered even
            // when feature.id is null.
            Startup.FeatureType.SCHEDULE -> {
                val scheduleProgrammeAdapter = EpisodeAdapter(context, lifecycleOwner, theme,
                        ScheduleFeedRepo.getShowsComingUp(), feature, callback)
                adapterToReturn = scheduleProgrammeAdapter
                comingUpObserver = Observer { newEpisodes: List<Episode>? -> submitScheduleEpisodes(scheduleProgrammeAdapter, newEpisodes) }
                ScheduleFeedRepo.startObservingComingUpEpisodes(comingUpObserver!!)
            }

            // Snapshot only: recent catch-up episodes are read once and no observer is registered.
            Startup.FeatureType.CATCHUP -> {
                val catchupAdapter = CatchupAdapter(context, lifecycleOwner, theme,
                        ScheduleFeedRepo.getRecentCatchupEpisodes(), feature, callback)
                adapterToReturn = catchupAdapter
            }

            // The initial list uses the login state at build time, and later changes arrive
            // through loggedInObserver.
            Startup.FeatureType.STATIONS -> {
                val activeStations: List<Startup.Station> = TemplateAppCore.getOtherStationsFilteredByState(DelegatingLoginRepo.isLoggedIn())

                val stationsAdapter = StationsAdapter(context, lifecycleOwner,
                        theme, activeStations, callback, activeStations.size)
                // the stations shown depend on the login state
                loggedInObserver = Observer { loggedIn -> submitOtherStations(stationsAdapter, loggedIn) }
                DelegatingLoginRepo.loggedInObs.observeForever(loggedInObserver!!)
                adapterToReturn = stationsAdapter
            }

            // The MPU advert comes from the current station's home feature, not from this feature;
            // without one, the result stays null.
            Startup.FeatureType.ADVERT_INTERNAL -> {
                val advert = TemplateAppCore.currentStationHomeFeature?.getAdvertByType(Startup.AdvertType.MPU)
                if (advert != null) adapterToReturn = MpuAdvertAdapter(context, lifecycleOwner, advert)
            }

            // Profiles are taken for the current station, not by feature id, and nothing is
            // observed.
            Startup.FeatureType.SOCIAL_BELT -> {

                val adapter = SocialBeltAdapter(context, lifecycleOwner, SocialProfileProvider.getSocialProfilesForCurrentStation(), callback)
                adapterToReturn = adapter
            }

            else -> {
            }
        }

        // A null result also overwrites any adapter stored by an earlier call.
        currentAdapter = adapterToReturn

        return adapterToReturn
    }

    /**
     * Each stop call mirrors a start call in getAdapter, including the feature.id checks. Observer
     * fields are not reset, so calling this again repeats the stop calls.
     */
    fun cleanUp() {
        nowPlayingObserver?.let {
            // The flag test must match the one used when registering, or the stop call reaches the
            // other list.
            if (feature.excludeNowPlayingOnHomeScreen == true) TracksFeedRepo.stopObservingRecentlyPlayedList(it)
            else TracksFeedRepo.stopObservingRecentlyPlayedPlusNowPlayingList(it)
        }
        comingUpObserver?.let {
            ScheduleFeedRepo.stopObservingComingUpEpisodes(it)
        }
        newsObserver?.let {
            feature.id?.let { id -> NewsFeedRepo.stopObservingSortedNewsItemsForFeature(it, id) }
        }
        odObserver?.let {
            feature.id?.let { id -> ODFeedRepo.stopObservingSortedODForFeature(it, id) }
        }
        youTubeObserver?.let {
            feature.id?.let { id -> YouTubeFeedRepo.stopObservingSortedYouTubeItemsForFeature(it, id) }
        }
        socialObserver?.let {
            feature.id?.let { id -> SocialFeedRepo.stopObservingSocialItemsForFeature(it, id) }
        }
        loggedInObserver?.let {
            DelegatingLoginRepo.loggedInObs.removeObserver(it)
        }
        // Adapters are released after their observers are unregistered, so no repository update
        // arrives during teardown.
        currentAdapter?.cleanUp()
        // Dropping the callback stops this controller from holding the screen's callback; adapters
        // keep the reference they were given at construction.
        callback = null
    }
}
