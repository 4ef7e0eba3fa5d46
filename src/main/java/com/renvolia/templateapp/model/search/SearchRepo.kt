/*
 * SearchRepo keeps the search state for one station and publishes it through LiveData. init stores
 * the station id, collects that station's RSS and YouTube feeds and launches one main-thread
 * coroutine per feed. It then calls updateSearchFeatures, which checks the station's startup
 * features and the six result lists to decide which sections appear. Results are stored as (Int,
 * item) pairs, and the getters strip the Int and return an empty list when no value is set. init
 * must run before getFilteredOdList, because that method reads the lateinit stationId.
 */
package com.renvolia.templateapp.model.search

import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.youtube.YouTubeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import feed2.Feed2

object SearchRepo {

    /**
     * Most search results displayed at once
     */
    const val SEARCH_MAX_ITEMS_DISPLAY = 3

    /**
     * List of available searchable content with tracking for if search results are found and available for display
     */
    enum class SearchFeature(val title: String) {
        STATIONS("Stations"),
        ON_DEMAND("Podcasts"),
        ON_DEMAND_EPISODE("Podcast Episodes"),
        TRACK("Recently Played Tracks"),
        RSS("News"),
        YOUTUBE("Videos");

        /**
         * This field is mutable state on a shared enum constant. It is set only when a feature has
         * results, so a feature that later finds nothing keeps its old list.
         */
        var features: List<Startup.Station.Feature> = arrayListOf()

        /**
         * ON_DEMAND and ON_DEMAND_EPISODE both map to ON_DEMAND, so one startup feature enables
         * both search sections.
         */
        fun getStartupFeatureType(): Startup.FeatureType {
            return when (this) {
                STATIONS -> Startup.FeatureType.STATIONS
                ON_DEMAND -> Startup.FeatureType.ON_DEMAND
                ON_DEMAND_EPISODE -> Startup.FeatureType.ON_DEMAND
                TRACK -> Startup.FeatureType.TRACK
                RSS -> Startup.FeatureType.RSS
                YOUTUBE -> Startup.FeatureType.YOUTUBE
            }
        }
    }

    private var contentFeeds: ArrayList<Feed2<out Any>>? = null
    /**
     * Reading this before init has assigned it throws UninitializedPropertyAccessException.
     */
    internal lateinit var stationId: String

    private val allFeatures = SearchFeature.values().toList()

    val searchFeatures = MutableLiveData<List<SearchFeature>>()

    val stationSearchResult = MutableLiveData<List<Pair<Int, Startup.Station>>>()
    val odPodcastsSearchResult = MutableLiveData<List<Pair<Int, ODFeed>>>()
    val odSearchResult = MutableLiveData<List<Pair<Int, ODItem>>>()
    val trackSearchResult = MutableLiveData<List<Pair<Int, NowPlaying>>>()
    val rssSearchResult = MutableLiveData<List<Pair<Int, NewsItem>>>()
    val youtubeSearchResult = MutableLiveData<List<Pair<Int, YouTubeItem>>>()

    val didFindSearchResult = MutableLiveData(false)

    var seeAllFeature: SearchFeature? = null

    internal fun updateSearchFeatures(stationId: String) {
        val valid = TemplateAppCore.getCyreZo(stationId)
        val wanted = arrayListOf<SearchFeature>()
        allFeatures.forEach { feature ->
            val match = valid.filter { it.type == feature.getStartupFeatureType() }
            // A null result list compares unequal to true, so it counts the same as an empty one.
            val results = if (match.isNotEmpty()) {
                when (feature) {
                    SearchFeature.STATIONS -> stationSearchResult.value?.isNotEmpty()
                    SearchFeature.ON_DEMAND -> odPodcastsSearchResult.value?.isNotEmpty()
                    SearchFeature.ON_DEMAND_EPISODE -> odSearchResult.value?.isNotEmpty()
                    SearchFeature.TRACK -> trackSearchResult.value?.isNotEmpty()
                    SearchFeature.RSS -> rssSearchResult.value?.isNotEmpty()
                    SearchFeature.YOUTUBE -> youtubeSearchResult.value?.isNotEmpty()
                } == true
            } else false
            if (results) {
                feature.features = match
                wanted.add(feature)
            } else if (feature == SearchFeature.STATIONS) {
                if (TemplateAppCore.stations.isNotEmpty()) {
                    wanted.add(feature)
                }
            }
        }
        // setValue must run on the main thread, so callers of updateSearchFeatures must be on the
        // main thread too.
        searchFeatures.value = wanted
    }

    fun init(stationId: String) {
        Logger.d(this, "Init")
        this.stationId = stationId
        val feeds = arrayListOf<Feed2<out Any>>()
        val (rssFeeds, ytFeeds) = TemplateAppCore.getContentFeedsForStation(stationId)
        feeds.addAll(rssFeeds)
        feeds.addAll(ytFeeds)
        contentFeeds = feeds
        // Each launch uses a new scope that is not stored, so these coroutines cannot be cancelled
        // from here.
        feeds.forEach { feed ->
            CoroutineScope(Dispatchers.Main).launch(block = SearchRepoInitClosure2x1(feed, stationId))
        }
        // This runs with whatever results exist now. The coroutines launched above may not have
        // run yet.
        updateSearchFeatures(stationId)
    }

    /**
     * postValue applies the empty lists later on the main thread, while seeAllFeature is cleared
     * at once.
     */
    fun clearSearchResults() {
        stationSearchResult.postValue(emptyList())
        odSearchResult.postValue(emptyList())
        odPodcastsSearchResult.postValue(emptyList())
        trackSearchResult.postValue(emptyList())
        rssSearchResult.postValue(emptyList())
        youtubeSearchResult.postValue(emptyList())
        seeAllFeature = null
    }

    /**
     * This finds the first podcast result whose feed id equals the given feed's id and returns its
     * feature. It returns null if there is no match or no results.
     */
    fun getFeatureFromOdItem(feed: Startup.Station.Feed) = odPodcastsSearchResult.value?.firstOrNull { it.second.feed.id == feed.id }?.second?.feature

    /**
     * A station feed is kept only if one of its loaded items shares a theId with an episode
     * result. Feeds with a null id or no loaded items are dropped.
     */
    fun getFilteredOdList(): List<Startup.Station.Feed> {
        return ODFeedRepo.getFeedsForStation(stationId)?.filter {
            val items = it.feed.id?.let { feedId -> ODFeedRepo.getODItemsForFeed(feedId)?.value }
            items?.any { item -> odSearchResult.value?.any { it.second.theId == item.theId } == true } == true
        }?.map { it.feed } ?: emptyList()
    }

    /**
     * An unset list counts as 0.
     */
    fun getItemCountForFeature(feature: SearchFeature): Int {
        return when (feature) {
            SearchFeature.STATIONS -> stationSearchResult.value?.size
            SearchFeature.ON_DEMAND -> odPodcastsSearchResult.value?.size
            SearchFeature.ON_DEMAND_EPISODE -> odSearchResult.value?.size
            SearchFeature.TRACK -> trackSearchResult.value?.size
            SearchFeature.RSS -> rssSearchResult.value?.size
            SearchFeature.YOUTUBE -> youtubeSearchResult.value?.size
        } ?: 0
    }

    fun getStationsList() = stationSearchResult.value?.map { it.second }?.toList() ?: listOf()

    /**
     * For example, a WHEN_LOGGED_IN station is removed when loggedIn is false, and a
     * WHEN_LOGGED_OUT station is removed when loggedIn is true. Stations with any other visibility
     * are always kept.
     */
    fun getStationsListFilteredByState(loggedIn: Boolean): List<Startup.Station> {
        val validStations = getStationsList().filter { station ->
            (station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN && !loggedIn
                 || station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT && loggedIn
                ).not()
        }
        return validStations
    }

    fun getOnDemandPodcastsList() = odPodcastsSearchResult.value?.map { it.second.feed }?.toList() ?: listOf()

    fun getOnDemandList() = odSearchResult.value?.map { it.second }?.toList() ?: listOf()

    fun getTrackSearchResultList() = trackSearchResult.value?.map { it.second }?.toList() ?: listOf()

    fun getRssList() = rssSearchResult.value?.map { it.second }?.toList() ?: listOf()

    fun getYoutubeList() = youtubeSearchResult.value?.map { it.second }?.toList() ?: listOf()


    /**
     * The caller suspends until the query closure finishes on the IO dispatcher.
     */
    suspend fun startSearch(query: String) {
        withContext(Dispatchers.IO, SearchRepoStartSearchClosure2(query))
    }
}
