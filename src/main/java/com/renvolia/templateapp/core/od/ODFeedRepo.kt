package com.renvolia.templateapp.core.od

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import feed2.FeedConfig
import app.feed.http.FeedConfig as HttpFeedConfig
import app.feed.http.HttpFeedProvider
import images.ContentFeedImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import java.net.MalformedURLException
import java.net.URL

object ODFeedRepo {

    // contains a reference to every on demand feature for every station
    // key is station id
    // value is list of features for that station
    private val featuresByStationId: HashMap<String, MutableList<Startup.Station.Feature>> = HashMap()

    // contains a list of every feed for every station
    // key is station id
    // value is a list of feeds for that station
    private val feedsByStationId: HashMap<String, ArrayList<ODFeed>> = HashMap()

    // contains feeds to be started at startup
    // key is station id
    // value is list of feeds to be started at startup
    private val startupFeedsByStationId: HashMap<String, ArrayList<ODFeed>> = HashMap()

    // contains feeds that are not loaded at startup
    // key is station id
    // value is list of feeds beyond the number to load at startup
    private val startupDeferredFeedsByStationId: HashMap<String, ArrayList<ODFeed>> = HashMap()

    // contains every item from every feed, sorted
    private var allPodcastsSorted: MutableList<ODItem> = mutableListOf()

    // contains the sorted podcasts of each feed
    // key is feed id
    // value is the sorted list of the podcasts
    private val feedSortedPodcastMap: HashMap<String, MutableLiveData<List<ODItem>?>> = HashMap()

    // contains the sorted podcasts of all feeds of each feature
    // key is feature id
    // value is the sorted list of the podcasts
    private val featureSortedPodcastMap: HashMap<String, MutableLiveData<List<ODItem>?>> = HashMap()

    // intermediary - (used to derive featureSortedPodcastMap)
    // contains all of the features sorted with feeds as the secondary key which themselves contains a list of the podcasts
    // key is feature id
    // value is hash map of the feeds, key is feed id value is list of the podcasts
    private val featureFeedSortedPodcastMap: HashMap<String, HashMap<String, List<ODItem>>> = HashMap()

    // contains all feeds and their podcasts in their arrival order
    // key is feed id
    // value is the list of the podcasts
    private val feedPodcastMap: HashMap<String, MutableLiveData<List<ODItem>?>> = HashMap()

    // contains the podcasts of all feeds of each feature, grouped by their feed in arrival order
    // key is feature id
    // value is the list of the podcasts
    private val featurePodcastMap: HashMap<String, MutableLiveData<List<ODItem>?>> = HashMap()

    // intermediary - (used to derive featurePodcastMap)
    // contains all of the features grouped by their feed in arrival order
    // key is feature id
    // value is hash map of the feeds, key is feed id value is list of the podcasts
    private val featureFeedPodcastMap: HashMap<String, HashMap<String, List<ODItem>>> = HashMap()

    // keeps reference to latest ODItem
    private val elleNix: MutableLiveData<ODItem?> = MutableLiveData()

    /**
     * Only features of type ON_DEMAND are kept. A station with no features gives an empty list.
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        val out = mutableListOf<Startup.Station.Feature>()
        station.features?.forEach { feature ->
            if (feature.type == Startup.FeatureType.ON_DEMAND) {
                out.add(feature)
            }
        }
        return out
    }


    fun clearDown() {

        // Feature lists are emptied but keep their station keys, so getFeaturesForStation returns
        // an empty list rather than null.
        featuresByStationId.forEach { features ->
            features.value.clear()
        }

        feedsByStationId.forEach { feeds ->
            feeds.value.forEach { it.stopFeed() }
            feeds.value.clear()
        }

        startupFeedsByStationId.forEach { feeds ->
            feeds.value.forEach { it.stopFeed() }
            feeds.value.clear()
        }

        startupDeferredFeedsByStationId.forEach { feeds ->
            feeds.value.forEach { it.stopFeed() }
            feeds.value.clear()
        }

        // This empties feedPodcastMap itself, dropping each feed's LiveData along with any
        // observers attached to it. featurePodcastMap below keeps its LiveData objects and only
        // nulls their values, so feature observers stay attached.
        feedPodcastMap.values.clear()

        featureFeedPodcastMap.forEach { feedMap ->
            feedMap.value.values.clear()
        }

        featurePodcastMap.forEach { feed ->
            feed.value.value = null
        }

        // Like feedPodcastMap, this removes the per-feed LiveData entries. Later updates then skip
        // the feed list, and allPodcastsSorted is rebuilt only from feeds still present.
        feedSortedPodcastMap.values.clear()

        featureFeedSortedPodcastMap.forEach { feedMap ->
            feedMap.value.values.clear()
        }

        featureSortedPodcastMap.forEach { feed ->
            feed.value.value = null
        }

        elleNix.value = null

        allPodcastsSorted.clear()
    }

    fun createFeed(
        station: Startup.Station,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed
    ): ODFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id
        // A feed is only built when station, feature and feed ids are all present. A missing url
        // also returns null, before any feed is constructed.
        if (featureId != null && feedId != null && stationId != null) {
            val word = feature.title
            val channel = feed.title
            var url = feed.url ?: return null
            try {
                // If the url cannot be parsed, the raw url from the feed is still used and only a
                // warning is logged.
                url = URL(url).applyDynamicParameters()
            } catch (e: MalformedURLException) {
                Logger.w(this, e, "Could not apply dynamic url parameters")
            }
            val contentImage = ContentFeedImage(stationId, featureId, feedId)
            val imageResourceId = contentImage.resourceId
            val name = "$word : $channel ODFeed"
            val odFeedConfig =
                HttpFeedConfig(name, url, imageResourceId ?: -1)
            val podcastFeed = HttpFeedProvider(odFeedConfig)
            val feedConfig = FeedConfig(
                provider = podcastFeed,
                bundledResourceDescriptor = ResourceManager.resourceMap?.get(contentImage.fileName)
            )
            val newFeed = ODFeed(
                station = station,
                feature = feature,
                feed = feed,
                feedConfig = feedConfig
            )
            // Each created feed launches its own coroutine on the main thread. The returned feed
            // is available before that block runs.
            CoroutineScope(Dispatchers.Main).launch(
                block = ODFeedRepoCreateFeedClosure(newFeed, feed, word, channel, featureId, feedId)
            )
            return newFeed
        }
        return null
    }

    @Synchronized
    internal fun generateFeaturePodcastMap(featureId: String, feedId: String, podcastItems: List<ODItem>) {
        // update map
        val podcasts = feedPodcastMap[feedId]
        // The value setter must run on the main thread, unlike postValue below. Callers reach this
        // from a coroutine on Dispatchers.Main.
        podcasts?.value = podcastItems.toMutableList()
        // create map of podcasts by feed for new feature or update existing
        val feedPodcastsMapByFeed = featureFeedPodcastMap[featureId]
        feedPodcastsMapByFeed?.let {
            it[feedId] = podcastItems
        } ?: kotlin.run {
            featureFeedPodcastMap[featureId] = hashMapOf(feedId to podcastItems)
        }

        // podcasts of every feed of the feature added to one list
        val list = featureFeedPodcastMap[featureId]?.let { feedAndPodcasts ->
            val podcastsOfFeature: MutableList<ODItem> = mutableListOf()
            // HashMap iteration order decides the order in which feeds are grouped, so the
            // combined list is grouped by feed but the order of the groups is not fixed.
            feedAndPodcasts.forEach { podcastsPerFeed ->
                podcastsOfFeature.addAll(podcastsPerFeed.value)
            }
            podcastsOfFeature
        } ?: listOf()
        // publish the podcasts of the feature
        val featurePodcasts = featurePodcastMap[featureId]
        // When the feature already has LiveData, postValue delivers the list asynchronously.
        // Otherwise a new LiveData is stored, and observers only attach through
        // startObservingODForFeature after it exists.
        featurePodcasts?.postValue(list)
            ?: kotlin.run { featurePodcastMap[featureId] = MutableLiveData(list) }
    }

    @Synchronized
    internal fun generateFeatureSortedPodcastMap(featureId: String, feedId: String, podcastItems: List<ODItem>) {
        // Each feed is sorted on its own first, so the per-feed entries and feedSortedPodcastMap
        // hold sorted lists. The feature list is sorted again after merging.
        val sortedPodcasts = podcastItems.sortedWith(
            ODFeedRepoGenerateFeatureSortedPodcastMapInlinedSortedByDescendingClosure<ODItem>()
        )
        // update map
        val podcasts = feedSortedPodcastMap[feedId]
        podcasts?.value = sortedPodcasts.toMutableList()
        // create map of podcasts by feed for new feature or update existing
        val feedPodcastsMapByFeed = featureFeedSortedPodcastMap[featureId]
        feedPodcastsMapByFeed?.let {
            it[feedId] = sortedPodcasts
        } ?: kotlin.run {
            featureFeedSortedPodcastMap[featureId] = hashMapOf(feedId to sortedPodcasts)
        }
        // podcasts of every feed of the feature added to one list, then sorted
        val list = featureFeedSortedPodcastMap[featureId]?.let { feedAndPodcasts ->
            val latestPodcastsOfFeature: MutableList<ODItem> = mutableListOf()
            feedAndPodcasts.forEach { podcastsPerFeed ->
                latestPodcastsOfFeature.addAll(podcastsPerFeed.value)
            }
            latestPodcastsOfFeature
        }

        // Concatenating per-feed sorted lists does not give a sorted whole, so the merged feature
        // list is sorted again.
        val videoItemsForFeature = list?.sortedWith(
            ODFeedRepoGenerateFeatureSortedPodcastMapInlinedSortedByDescendingClosure2<ODItem>()
        ) ?: listOf()
        val featurePodcasts = featureSortedPodcastMap[featureId]
        featurePodcasts?.postValue(videoItemsForFeature)
            ?: kotlin.run { featureSortedPodcastMap[featureId] = MutableLiveData(videoItemsForFeature) }

        // allPodcastsSorted is rebuilt from every feed on each update, so the cost grows with the
        // total item count across all stations.
        allPodcastsSorted = mutableListOf()
        feedSortedPodcastMap.forEach {
            allPodcastsSorted.addAll(it.value.value ?: listOf())
        }
        allPodcastsSorted = allPodcastsSorted.sortedWith(
            ODFeedRepoGenerateFeatureSortedPodcastMapInlinedSortedByDescendingClosure3<ODItem>()
        ).toMutableList()

        // post latest episode
        if (allPodcastsSorted.isNotEmpty()) elleNix.value = allPodcastsSorted[0]
    }

    fun getFeaturesForStation(stationId: String): List<Startup.Station.Feature>? {
        return featuresByStationId[stationId]
    }

    fun getFeedsForStation(stationId: String): List<ODFeed>? {
        return feedsByStationId[stationId]
    }

    fun getElleNix(): ODItem? {
        return elleNix.value
    }

    fun getODItems(): List<ODItem> {
        val list = mutableListOf<ODItem>()
        feedPodcastMap.forEach {
            list.addAll(it.value.value ?: listOf())
        }
        return list
    }

    fun getODItemsForFeature(featureId: String): List<ODItem> {
        return featurePodcastMap[featureId]?.value ?: listOf()
    }

    fun getODItemsForFeed(feedId: String): MutableLiveData<List<ODItem>?>? {
        return feedPodcastMap[feedId]
    }

    fun getODItemsForId(featureId: String, feedId: String): List<ODItem>? {
        return featureFeedPodcastMap[featureId]?.get(feedId)
    }

    fun getODItemsForStation(stationId: String): List<ODItem> {
        val list: MutableList<ODItem> = mutableListOf()
        // This uses the insertion-order maps, keyed by the ids of this station's on-demand
        // features only.
        featuresByStationId[stationId]?.forEach { feature ->
            featureFeedPodcastMap[feature.id]?.forEach { feedPodcastMap ->
                list.addAll(feedPodcastMap.value)
            }
        }
        return list
    }

    fun getSortedODItemsForFeature(featureId: String): List<ODItem> {
        return featureSortedPodcastMap[featureId]?.value ?: listOf()
    }

    fun getStartupDeferredFeedsForStation(stationId: String): MutableList<ODFeed>? {
        return startupDeferredFeedsByStationId[stationId]
    }

    fun getStartupFeedsForStation(stationId: String): MutableList<ODFeed>? {
        return startupFeedsByStationId[stationId]
    }

    fun hasOdItemsFor(featureId: String): Boolean {
        // This checks the sorted intermediary map, which is only filled once
        // generateFeatureSortedPodcastMap has run for this feature.
        featureFeedSortedPodcastMap[featureId]?.let { podcasts ->
            podcasts.forEach { podcast ->
                if (podcast.value.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }


    fun init(startup: Startup) {
        Logger.d(this, "init")
        startup.stations?.let { stations ->
            stations.forEach { station ->
                station.stationId?.let { stationId ->
                    val features = getFeatures(station)
                    featuresByStationId[stationId] = features.toMutableList()
                    val allFeeds: ArrayList<ODFeed> = arrayListOf()
                    val startupFeeds: ArrayList<ODFeed> = arrayListOf()
                    val deferredFeeds: ArrayList<ODFeed> = arrayListOf()
                    features.forEach { feature ->
                        var featureFeedCount = 0
                        feature.id?.let { featureId ->
                            featureSortedPodcastMap[featureId] = MutableLiveData()
                            featurePodcastMap.getOrPut(featureId) { MutableLiveData() }
                        }
                        feature.feeds?.forEach { feed ->
                            feed.id?.let { feedId ->
                                featureFeedSortedPodcastMap[feedId] = HashMap()
                                featureFeedPodcastMap[feedId] = HashMap()
                                feedSortedPodcastMap[feedId] = MutableLiveData()
                                feedPodcastMap[feedId] = MutableLiveData()
                            }
                            val newFeed = createFeed(station, feature, feed)
                            newFeed?.let {
                                val numToLoad = feature.numFeedsToLoadAtStartup
                                // The split counts feeds already created for this feature. With
                                // numFeedsToLoadAtStartup of 2 and a feature holding 3 feeds,
                                // feeds 1 and 2 start at startup and feed 3 is deferred.
                                if (featureFeedCount++ < numToLoad) startupFeeds.add(it)
                                else deferredFeeds.add(it)
                                // allFeeds only grows for feeds that createFeed returned, so feeds
                                // with a missing id or url neither count towards the startup limit
                                // nor appear in any list.
                                allFeeds.add(it)
                            }
                        }
                    }
                    feedsByStationId[stationId] = allFeeds
                    startupFeedsByStationId[stationId] = startupFeeds
                    startupDeferredFeedsByStationId[stationId] = deferredFeeds
                }
            }
        }
    }

    fun startObservingElleNix(observer: Observer<ODItem?>) {
        // With observeForever, the observer stays registered until the matching stop call,
        // regardless of any lifecycle.
        elleNix.observeForever(observer)
    }

    fun startObservingODForFeature(observer: Observer<List<ODItem>?>, featureId: String) {
        // If init has not yet registered this feature, the observer is silently not attached, and
        // it is not retried later.
        featurePodcastMap.get(featureId)?.let { odFeature ->
            odFeature.observeForever(observer)
        }
    }

    fun startObservingSortedODForFeature(observer: Observer<List<ODItem>?>, featureId: String) {
        featureSortedPodcastMap.get(featureId)?.let { odFeature ->
            odFeature.observeForever(observer)
        }
    }

    fun stopObservingElleNix(observer: Observer<ODItem?>) {
        elleNix.removeObserver(observer)
    }

    fun stopObservingODForFeature(observer: Observer<List<ODItem>?>, featureId: String) {
        featurePodcastMap.get(featureId)?.let { odFeature ->
            odFeature.removeObserver(observer)
        }
    }

    fun stopObservingSortedODForFeature(observer: Observer<List<ODItem>?>, featureId: String) {
        featureSortedPodcastMap.get(featureId)?.let { odFeature ->
            odFeature.removeObserver(observer)
        }
    }


}
