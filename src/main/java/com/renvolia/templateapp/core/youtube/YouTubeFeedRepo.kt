/*
 * Keeps, per station, the YOUTUBE-type features and the feeds built for them, and holds the items
 * each feed delivers in LiveData and plain maps keyed by feed id and feature id. init must run
 * first. It filters each station's features, creates empty holders for each feed id, builds a
 * YouTubeFeed per feed through createFeed, and splits those feeds into startup and deferred lists.
 * Each created feed gets a main-dispatcher coroutine that consumes its subscription and, on every
 * successful refresh, calls generateFeatureYouTubeItemsMap and then
 * generateFeatureSortedYouTubeItemsMap. The getters and observer methods read these shared maps,
 * and clearDown stops the stored feeds and empties the lists and maps.
 */
package com.renvolia.templateapp.core.youtube

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.startup.Startup

import app.feed.http.FeedConfig as HttpFeedConfig
import app.feed.http.HttpFeedProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger

import images.ContentFeedImage

import feed2.FeedConfig

object YouTubeFeedRepo {

    /**
     * Station id to the YOUTUBE-type features that init found for that station;
     * getYouTubeItemsForStation walks these to gather items.
     */
    private var featuresByStationId = hashMapOf<String, MutableList<Startup.Station.Feature>>()
    /**
     * Station id to every feed that createFeed built for the station's features, which is the
     * startup and deferred lists together.
     */
    private val feedsByStationId = hashMapOf<String, ArrayList<YouTubeFeed>>()
    /**
     * Station id to the feeds whose position within their feature is below that feature's
     * numFeedsToLoadAtStartup.
     */
    private val startupFeedsByStationId = hashMapOf<String, ArrayList<YouTubeFeed>>()
    /**
     * Station id to the remaining feeds of each feature, held for loading after startup.
     */
    private val startupDeferredFeedsByStationId = hashMapOf<String, ArrayList<YouTubeFeed>>()

    /**
     * Feed id to that feed's latest items in delivery order. It is written through value, which
     * LiveData permits only on the main thread; the refresh coroutine runs on Dispatchers.Main.
     */
    private val feedYouTubeItemMap = hashMapOf<String, MutableLiveData<List<YouTubeItem>>>()
    /**
     * Feature id to the joined items of all its feeds, posted by generateFeatureYouTubeItemsMap.
     */
    private val featureYouTubeItemMap = hashMapOf<String, MutableLiveData<List<YouTubeItem>>>()
    /**
     * Feature id to a map of feed id to that feed's latest items. A refresh replaces only its own
     * feed's entry, and the feature list is rebuilt from the whole inner map.
     */
    private val featureFeedYouTubeItemMap = hashMapOf<String, HashMap<String, List<YouTubeItem>>>()
    /**
     * Counterparts of the three maps above, with each list ordered newest first by pubDateTimeMs.
     */
    private val feedSortedYouTubeItemMap = hashMapOf<String, MutableLiveData<List<YouTubeItem>>>()
    private val featureSortedYouTubeItemMap = hashMapOf<String, MutableLiveData<List<YouTubeItem>>>()
    private val featureFeedSortedYouTubeItemMap =
        hashMapOf<String, HashMap<String, List<YouTubeItem>>>()

    @Synchronized
    internal fun generateFeatureSortedYouTubeItemsMap(
        featureId: String,
        feedId: String,
        items: List<YouTubeItem>
    ) {
        val sortedItems = items.sortedWith(
            YouTubeFeedRepoGenerateFeatureSortedYouTubeItemsMapInlinedSortedByDescendingClosure()
        )
        // Updates only a feed id that already has a LiveData; otherwise no per-feed entry is
        // created here.
        feedSortedYouTubeItemMap[feedId]?.value = sortedItems.toMutableList()
        featureFeedSortedYouTubeItemMap[featureId]?.let { map ->
            map[feedId] = sortedItems
        } ?: let {
            featureFeedSortedYouTubeItemMap[featureId] = hashMapOf(feedId to sortedItems)
        }
        // Combine the items of all feeds of this feature
        val list = featureFeedSortedYouTubeItemMap[featureId]?.let {
            mutableListOf<YouTubeItem>().apply {
                // HashMap iteration order across feeds is unspecified, which is why the merged
                // list is sorted a second time.
                it.entries.forEach { entry -> addAll(entry.value) }
            }
        }
        // The map entry was set just above, so list is non-null here and the empty fallback only
        // satisfies the type.
        val sorted = list?.sortedWith(
            YouTubeFeedRepoGenerateFeatureSortedYouTubeItemsMapInlinedSortedByDescendingClosure2()
        ) ?: emptyList()
        // postValue only updates a LiveData that already exists. Otherwise a new one is stored.
        featureSortedYouTubeItemMap[featureId]?.postValue(sorted) ?: let {
            featureSortedYouTubeItemMap[featureId] = MutableLiveData(sorted)
        }
    }

    /**
     * Does the same bookkeeping as the sorted variant but keeps each feed's delivery order. The
     * feature list is the feeds' items joined in HashMap iteration order, so the order across
     * feeds is unspecified.
     */
    @Synchronized
    internal fun generateFeatureYouTubeItemsMap(
        featureId: String,
        feedId: String,
        items: List<YouTubeItem>
    ) {
        feedYouTubeItemMap[feedId]?.value = items.toMutableList()
        featureFeedYouTubeItemMap[featureId]?.let { map ->
            map[feedId] = items
        } ?: let {
            featureFeedYouTubeItemMap[featureId] = hashMapOf(feedId to items)
        }
        // Combine the items of all feeds of this feature
        val list: List<YouTubeItem> = featureFeedYouTubeItemMap[featureId]?.let {
            mutableListOf<YouTubeItem>().apply {
                it.entries.forEach { entry -> addAll(entry.value) }
            }
        } ?: emptyList()
        // postValue hands the value to observers asynchronously, so getYouTubeItemsForFeature
        // called right after may still return the previous list.
        featureYouTubeItemMap[featureId]?.postValue(list) ?: let {
            featureYouTubeItemMap[featureId] = MutableLiveData(list)
        }
    }

    /**
     * Stops the feeds in all three station lists and empties those lists while keeping the station
     * keys. The item maps are cleared afterwards, so getters return null or empty results until
     * new data arrives.
     */
    fun clearDown() {
        featuresByStationId.forEach { it.value.clear() }
        feedsByStationId.forEach {
            it.value.forEach { feed ->
                feed.stopFeed()
            }
            it.value.clear()
        }
        startupFeedsByStationId.forEach {
            it.value.forEach { feed ->
                feed.stopFeed()
            }
            it.value.clear()
        }
        startupDeferredFeedsByStationId.forEach {
            it.value.forEach { feed ->
                feed.stopFeed()
            }
            it.value.clear()
        }
        // Clearing a HashMap's values view removes the map entries themselves.
        feedYouTubeItemMap.values.clear()
        featureFeedYouTubeItemMap.clear()
        featureYouTubeItemMap.clear()
        featureFeedSortedYouTubeItemMap.clear()
        feedSortedYouTubeItemMap.clear()
    }

    /**
     * Returns null when the station, feature or feed id, or the feed URL, is missing. Otherwise it
     * builds an HTTP-backed feed named from both titles, uses resource id -1 when the image has
     * none, and attaches the bundled resource found under the image's file name.
     */
    fun createFeed(
        station: Startup.Station,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed
    ): YouTubeFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id
        return if (featureId != null && feedId != null && stationId != null) {
            val featureTitle = feature.title
            val feedTitle = feed.title
            feed.url?.let { feedUrl ->
                val contentFeedImage = ContentFeedImage(stationId, featureId, feedId)
                YouTubeFeed(
                    station,
                    feature,
                    feed,
                    FeedConfig(
                        provider = HttpFeedProvider(
                            HttpFeedConfig(
                                "$featureTitle : $feedTitle YouTubeFeed",
                                feedUrl,
                                contentFeedImage.resourceId ?: -1
                            )
                        ),
                        bundledResourceDescriptor = ResourceManager.resourceMap?.get(
                            contentFeedImage.fileName
                        )
                    )
                ).also {
                    // The scope is created on the spot and tied to no lifecycle. The collector
                    // keeps running until the feed's subscription channel closes.
                    CoroutineScope(Dispatchers.Main).launch(
                        block = YouTubeFeedRepoCreateFeedClosure(
                            it,
                            featureTitle,
                            feedTitle,
                            featureId,
                            feedId
                        )
                    )
                }
            } ?: run { null }
        } else {
            null
        }
    }

    fun getFeaturesForStation(stationId: String): List<Startup.Station.Feature>? {
        return featuresByStationId[stationId]
    }

    fun getFeedsForStation(stationId: String): List<YouTubeFeed>? {
        return feedsByStationId[stationId]
    }

    fun getSortedYouTubeItemsFor(feedId: String): MutableLiveData<List<YouTubeItem>>? {
        return feedSortedYouTubeItemMap[feedId]
    }

    /**
     * Returns the LiveData's current value, which can lag behind a postValue that is still
     * pending.
     */
    fun getSortedYouTubeItemsForFeature(featureId: String): List<YouTubeItem> {
        return featureSortedYouTubeItemMap[featureId]?.value
            ?: emptyList()
    }

    fun getStartupDeferredFeedsForStation(stationId: String): List<YouTubeFeed>? {
        return startupDeferredFeedsByStationId[stationId]
    }

    fun getStartupFeedsForStation(stationId: String): List<YouTubeFeed>? {
        return startupFeedsByStationId[stationId]
    }

    /**
     * Searches only the feed's unsorted list and matches on the entry's guid, working on a copied
     * snapshot. A null or unknown feedId yields null.
     */
    fun getYouTubeItemFor(feedId: String?, id: String?): YouTubeItem? {
        feedYouTubeItemMap[feedId]?.value?.toList()?.find { it.item.guid?.equals(id) == true }?.let { return it }
        return null
    }

    /**
     * Flattens the unsorted lists of every feed; a feed with no value yet adds nothing.
     */
    fun getYouTubeItems(): List<YouTubeItem> {
        val list = mutableListOf<YouTubeItem>()
        feedYouTubeItemMap.forEach { list.addAll(it.value.value ?: emptyList()) }
        return list
    }

    fun getYouTubeItemsFor(feedId: String): MutableLiveData<List<YouTubeItem>>? {
        return feedYouTubeItemMap[feedId]
    }

    fun getYouTubeItemsFor(featureId: String, feedId: String): List<YouTubeItem>? {
        return featureFeedYouTubeItemMap[featureId]?.get(feedId)
    }

    fun getYouTubeItemsForFeature(featureId: String): List<YouTubeItem> {
        return featureYouTubeItemMap[featureId]?.value
            ?: emptyList()
    }

    /**
     * Gathers the items of every feed of every feature recorded for the station. An unknown
     * station gives an empty list.
     */
    fun getYouTubeItemsForStation(stationId: String): List<YouTubeItem> {
        val list = mutableListOf<YouTubeItem>()
        featuresByStationId[stationId]?.forEach { feature ->
            featureFeedYouTubeItemMap[feature.id]?.toList()?.forEach { pair ->
                list.addAll(pair.second)
            }
        }
        return list
    }

    /**
     * Returns true as soon as any feed of the feature holds at least one item. It returns false
     * for an unknown feature or when every feed is empty.
     */
    fun hasYouTubeItemsFor(featureId: String): Boolean {
        featureFeedYouTubeItemMap[featureId]?.entries?.forEach {
            if (it.value.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Returns early for a null or empty station list and skips stations without an id. Each
     * station's entries are overwritten rather than merged.
     */
    fun init(startup: Startup) {
        Logger.d(this, "init")
        val stations = startup.stations ?: return
        if (stations.isEmpty()) {
            return
        }
        stations.forEach { station ->
            station.stationId?.let { stationId ->
                val youTubeFeatures = getFeatures(station)
                featuresByStationId[stationId] = youTubeFeatures.toMutableList()
                val feeds = arrayListOf<YouTubeFeed>()
                val startupFeeds = arrayListOf<YouTubeFeed>()
                val startupDeferredFeeds = arrayListOf<YouTubeFeed>()
                youTubeFeatures.forEach { feature ->
                    var featureFeedCount = 0
                    // Gives each identified feature an empty LiveData up front, so
                    // startObservingYouTubeItemsForFeature has something to attach to before the
                    // first refresh.
                    feature.id?.let { featureId -> featureYouTubeItemMap[featureId] = MutableLiveData() }
                    val feedItems = feature.feeds
                    feedItems?.forEach { feedItem ->
                        feedItem.id?.let { feedId ->
                            featureFeedYouTubeItemMap[feedId] = hashMapOf()
                            feedYouTubeItemMap[feedId] = MutableLiveData()

                            featureFeedSortedYouTubeItemMap[feedId] = hashMapOf()
                            feedSortedYouTubeItemMap[feedId] = MutableLiveData()
                        }
                        // A feed without an id or URL makes createFeed return null and is skipped
                        // without advancing the count.
                        createFeed(station, feature, feedItem)?.let { feed ->
                            feeds.add(feed)
                            // Feeds beyond the feature's startup count are loaded later
                            if (featureFeedCount++ < feature.numFeedsToLoadAtStartup) {
                                // With numFeedsToLoadAtStartup = 2 and three valid feeds, counts 0
                                // and 1 land here and the third (count 2) is deferred. The
                                // post-increment compares the count from before this feed.
                                startupFeeds.add(feed)
                            } else {
                                startupDeferredFeeds.add(feed)
                            }
                        }
                    }
                }
                feedsByStationId[stationId] = feeds
                startupFeedsByStationId[stationId] = startupFeeds
                startupDeferredFeedsByStationId[stationId] = startupDeferredFeeds
            }
        }
    }

    /**
     * Keeps only features of type YOUTUBE; a station with no feature list gives an empty list.
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        return station.features?.filter {
            it.type == Startup.FeatureType.YOUTUBE
        } ?: arrayListOf()
    }

    fun startObservingSortedYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        // An empty LiveData is registered if the feature is unknown. observeForever ignores
        // lifecycle, so each observer must be removed with the matching stop call.
        featureSortedYouTubeItemMap.getOrPut(featureId) { MutableLiveData() }.observeForever(observer)
    }

    /**
     * Unlike the sorted variant, this does nothing for a feature that init did not register, so
     * the observer is not attached.
     */
    fun startObservingYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        featureYouTubeItemMap[featureId]?.observeForever(observer)
    }

    /**
     * Removes a forever observer; an unknown feature id does nothing.
     */
    fun stopObservingSortedYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        featureSortedYouTubeItemMap[featureId]?.removeObserver(observer)
    }

    fun stopObservingYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        featureYouTubeItemMap[featureId]?.removeObserver(observer)
    }

}

/**
 * Returns the URL's last path segment, so a path ending in /abc gives abc. Any exception raised
 * while parsing is logged and yields null.
 */
fun String.extractYouTubeVideoId(): String? = try {
    Uri.parse(this)?.lastPathSegment
} catch (e: Exception) {
    Logger.w(YouTubeFeedRepo, e, "Could not parse YouTube Url $this")
    null
}
