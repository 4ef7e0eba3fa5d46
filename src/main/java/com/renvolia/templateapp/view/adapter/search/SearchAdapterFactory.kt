/*
 * Builds the horizontal result adapter for one search section and keeps it fed from SearchRepo.
 * getAdapter picks the adapter type by the section's SearchFeature and seeds it from the matching
 * repo getter. It then registers a LiveData observer on the matching repo result under the given
 * lifecycle owner. Each observer refreshes the adapter by re-reading that same getter. The
 * observers and the adapter are held in fields so cleanUp can detach them, and it should be called
 * once the adapter is no longer shown.
 */
package com.renvolia.templateapp.view.adapter.search

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.adapter.BaseListAdapter

import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.view.adapter.home.veltario.items.tracks.TracksAdapter

import news.belt.NewsBeltAdapter
import dranovik.VeltaRioYouTubeAdapter
import veltario.VeltaRioAdapter2 as StationsBeltAdapter

/**
 * One factory serves one section; callback is passed to every adapter it builds and is cleared by
 * cleanUp.
 */
class SearchAdapterFactory(val feature: SearchRepo.SearchFeature,
                           val theme: Startup.LayoutType,
                           var callback: SearchCallback?) {

    /**
     * Each observer field stays null until getAdapter builds the matching adapter, so cleanUp only
     * removes observers that were registered.
     */
    private var tracksObserver: Observer<List<Pair<Int, NowPlaying>>>? = null
    private var rssObserver: Observer<List<Pair<Int, NewsItem>>>? = null
    private var podcastsObserver: Observer<List<Pair<Int, ODFeed>>>? = null
    private var episodesObserver: Observer<List<Pair<Int, ODItem>>>? = null
    private var youtubeObserver: Observer<List<Pair<Int, YouTubeItem>>>? = null
    private var stationsObserver: Observer<List<Pair<Int, Startup.Station>>>? = null

    /**
     * Holds the adapter set by getAdapter so cleanUp can release it as well.
     */
    private var currentAdapter: BaseListAdapter<*>? = null

    /**
     * Detaches observers before the lifecycle owner's own teardown, then releases the adapter.
     * Nulling callback clears only the factory's reference; adapters built earlier received it as
     * a constructor argument.
     */
    fun cleanUp() {
        tracksObserver?.let {
            SearchRepo.trackSearchResult.removeObserver(it)
        }
        rssObserver?.let {
            SearchRepo.rssSearchResult.removeObserver(it)
        }
        podcastsObserver?.let {
            SearchRepo.odPodcastsSearchResult.removeObserver(it)
        }
        episodesObserver?.let {
            SearchRepo.odSearchResult.removeObserver(it)
        }
        youtubeObserver?.let {
            SearchRepo.youtubeSearchResult.removeObserver(it)
        }
        stationsObserver?.let {
            SearchRepo.stationSearchResult.removeObserver(it)
        }
        currentAdapter?.cleanUp()
        callback = null
    }

    /**
     * The lambda's feature is the first entry of feature.features and is handed to the adapters,
     * while this.feature chooses the branch. An empty features list skips the when entirely and
     * falls through to the run block.
     */
    fun getAdapter(context: Context, lifecycleOwner: LifecycleOwner): BaseListAdapter<*>? =
            feature.features.firstOrNull()?.let { feature ->
                when (this.feature) {
                    SearchRepo.SearchFeature.TRACK -> {
                        // Each branch follows the same order: build the adapter with the current
                        // repo list, then store and register its observer, so later emissions
                        // refresh a list that already holds the initial results.
                        val adapter = TracksAdapter(context, lifecycleOwner, theme, LanguagesFeedRepo.strings, SearchRepo.getTrackSearchResultList(), feature, callback, 3)
                        tracksObserver = Observer { updateTracks(adapter, it) }
                        SearchRepo.trackSearchResult.observe(lifecycleOwner, tracksObserver!!)
                        adapter
                    }
                    SearchRepo.SearchFeature.RSS -> {
                        val adapter = NewsBeltAdapter(context, lifecycleOwner, theme, SearchRepo.getRssList(), feature, callback, 3)
                        rssObserver = Observer { updateRss(adapter, it) }
                        SearchRepo.rssSearchResult.observe(lifecycleOwner, rssObserver!!)
                        adapter
                    }
                    SearchRepo.SearchFeature.ON_DEMAND -> {
                        // This adapter is VeltaRioAdapter2 from the dranovik package. It is
                        // a different class from the episode adapter below, which shares the same
                        // simple name.
                        val adapter = app.dranovik.VeltaRioAdapter2(context, lifecycleOwner, theme, LanguagesFeedRepo.strings, TemplateAppCore.currentStationStyle, SearchRepo.getOnDemandPodcastsList(), feature, callback, 3)
                        podcastsObserver = Observer { updatePodcasts(adapter, it) }
                        SearchRepo.odPodcastsSearchResult.observe(lifecycleOwner, podcastsObserver!!)
                        adapter
                    }
                    SearchRepo.SearchFeature.ON_DEMAND_EPISODE -> {
                        // Episodes use a different VeltaRioAdapter2, which also takes
                        // DownloadManager and Player.
                        val adapter = veltario.adapter.VeltaRioAdapter2(context, lifecycleOwner, theme, SearchRepo.getOnDemandList(), DownloadManager, Player, feature, callback, 3)
                        episodesObserver = Observer { updateEpisodes(adapter, it) }
                        SearchRepo.odSearchResult.observe(lifecycleOwner, episodesObserver!!)
                        adapter
                    }
                    SearchRepo.SearchFeature.YOUTUBE -> {
                        val adapter = VeltaRioYouTubeAdapter(context, lifecycleOwner, theme, SearchRepo.getYoutubeList(), feature, callback, 3)
                        youtubeObserver = Observer { updateYoutube(adapter, it) }
                        SearchRepo.youtubeSearchResult.observe(lifecycleOwner, youtubeObserver!!)
                        adapter
                    }
                    SearchRepo.SearchFeature.STATIONS -> {
                        // The login state is read once here; a later login change shows only on
                        // the next stationSearchResult emission.
                        val adapter = StationsBeltAdapter(context, lifecycleOwner, theme, SearchRepo.getStationsListFilteredByState(DelegatingLoginRepo.isLoggedIn()), callback, 3)
                        stationsObserver = Observer { updateStations(adapter, it) }
                        SearchRepo.stationSearchResult.observe(lifecycleOwner, stationsObserver!!)
                        adapter
                    }
                }
            }?.also {
                // Runs for every branch of the when, since each one returns a non-null adapter.
                currentAdapter = it
            } ?: run {
                // Only reached when features is empty. Stations still get an adapter then, built
                // like the STATIONS branch but observed through updateStationsOnEmpty; any other
                // feature yields null and registers no observer.
                if (feature.features.isEmpty() && feature == SearchRepo.SearchFeature.STATIONS) {
                    StationsBeltAdapter(context, lifecycleOwner, theme, SearchRepo.getStationsListFilteredByState(DelegatingLoginRepo.isLoggedIn()), callback, 3).also { adapter ->
                        stationsObserver = Observer { updateStationsOnEmpty(adapter, it) }
                        SearchRepo.stationSearchResult.observe(lifecycleOwner, stationsObserver!!)
                        currentAdapter = adapter
                    }
                } else {
                    null
                }

            }

    /**
     * Each update method ignores the emitted list and re-reads the repo getter, so the adapter
     * always receives the same kind of list it was built with.
     */
    private fun updateTracks(adapter: TracksAdapter, list: List<Pair<Int, NowPlaying>>) =
            adapter.updateList(SearchRepo.getTrackSearchResultList())

    private fun updateRss(adapter: NewsBeltAdapter, list: List<Pair<Int, NewsItem>>) =
            adapter.updateList(SearchRepo.getRssList())

    private fun updatePodcasts(adapter: app.dranovik.VeltaRioAdapter2, list: List<Pair<Int, ODFeed>>) =
            adapter.updateList(SearchRepo.getOnDemandPodcastsList())

    private fun updateEpisodes(adapter: veltario.adapter.VeltaRioAdapter2, list: List<Pair<Int, ODItem>>) =
            adapter.updateList(SearchRepo.getOnDemandList())

    private fun updateYoutube(adapter: VeltaRioYouTubeAdapter, list: List<Pair<Int, YouTubeItem>>) =
            adapter.updateList(SearchRepo.getYoutubeList())

    /**
     * Stations are re-filtered by the login state current at each emission.
     */
    private fun updateStations(adapter: StationsBeltAdapter, list: List<Pair<Int, Startup.Station>>) =
            adapter.updateList(SearchRepo.getStationsListFilteredByState(DelegatingLoginRepo.isLoggedIn()))

    /**
     * Same refresh as updateStations; it serves as the observer for the empty-features case.
     */
    private fun updateStationsOnEmpty(adapter: StationsBeltAdapter, list: List<Pair<Int, Startup.Station>>) =
            adapter.updateList(SearchRepo.getStationsListFilteredByState(DelegatingLoginRepo.isLoggedIn()))

}
