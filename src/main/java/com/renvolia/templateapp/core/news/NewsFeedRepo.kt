/*
 * Keeps an in-memory registry of RSS news feeds built from a Startup configuration, together with
 * the news items those feeds produce, keyed by station, feature and feed id. init walks each
 * station's RSS features and builds a NewsFeed per feed through createFeed. It splits those feeds
 * into startup and deferred lists, and each created feed is handed to a closure launched on the
 * main dispatcher. Item lists arrive through generateFeatureNewsItemsMap and
 * generateFeatureSortedNewsItemsMap, which store a feed's latest list and recollate all feeds of
 * its feature into LiveData that callers read or observe. Search and notification feeds are built
 * on demand and share the per-feed item map, and clearDown stops registered feeds and resets the
 * item stores.
 */
package com.renvolia.templateapp.core.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import feed2.FeedConfig as FeedProviderConfig
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import images.ContentFeedImage
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

object NewsFeedRepo {
    // - features mapped to stationids
    private var featuresByStationId = HashMap<String, List<Feature>>()
    // - newsfeeds mapped to stationids
    private val feedsByStationId = HashMap<String, ArrayList<NewsFeed>>()
    /**
     * Holds each station's feeds that fall within their feature's startup allowance; the rest go
     * to startupDeferredFeedsByStationId, and both hold the same NewsFeed instances as
     * feedsByStationId.
     */
    private val startupFeedsByStationId = HashMap<String, ArrayList<NewsFeed>>()
    private val startupDeferredFeedsByStationId = HashMap<String, ArrayList<NewsFeed>>()
    /**
     * Feeds built by startNewsSearch and startRSSFeedFromNotification, keyed by feed id so
     * getSearchFeed can find them, failed ones included; clearDown leaves this map as it is.
     */
    private val feedSearchMap = HashMap<String, Feed>()

    /**
     * Keeps only RSS-type features; a station with no feature list yields an empty list rather
     * than null.
     */
    private fun getFeatures(station: Startup.Station): List<Feature> = station.features?.filter { it.type == Startup.FeatureType.RSS } ?: arrayListOf()

    /**
     * Stops each feed in the three station lists and empties those lists but keeps their station
     * keys, so the feed getters then return empty lists instead of null. Feature LiveData objects
     * are kept and set to null rather than removed, so attached observers stay attached and see
     * the reset; setting value requires the main thread.
     */
    fun clearDown() {
        featuresByStationId.clear()
        feedsByStationId.forEach { feedsByStationIdEntry ->
            feedsByStationIdEntry.value.forEach {
                it.stopFeed()
            }
            feedsByStationIdEntry.value.clear()
        }
        startupFeedsByStationId.forEach { startupFeedsByStationIdEntry ->
            startupFeedsByStationIdEntry.value.forEach {
                it.stopFeed()
            }
            startupFeedsByStationIdEntry.value.clear()
        }
        startupDeferredFeedsByStationId.forEach { startupDeferredFeedsByStationIdEntry ->
            startupDeferredFeedsByStationIdEntry.value.forEach {
                it.stopFeed()
            }
            startupDeferredFeedsByStationIdEntry.value.clear()
        }

        // Clearing the values view removes every mapping, so per-feed LiveData, search and
        // notification ones included, is dropped rather than reset.
        feedNewsItemMap.values.clear()
        featureFeedNewsItemMap.forEach {
            it.value.values.clear()
        }
        featureNewsItemMap.forEach {
            it.value.value = null
        }

        feedSortedNewsItemMap.values.clear()
        featureFeedSortedNewsItemMap.forEach {
            it.value.values.clear()
        }
        featureSortedNewsItemMap.forEach {
            it.value.value = null
        }
    }

    /**
     * Latest sorted list per feed id, written by generateFeatureSortedNewsItemsMap.
     */
    internal val feedSortedNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()
    // - live data so it can be observed
    private val featureSortedNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()

    // - sorted news items of each feed, grouped by feature
    private val featureFeedSortedNewsItemMap = HashMap<String, HashMap<String, List<NewsItem>>>()

    // - featurefeednewsitemmap contains ALL news items
    // - featurenewsitems map contains ALL news items
    internal val feedNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()
    /**
     * Collated list per feature id; values are posted, so a read right after an update can still
     * return the previous list.
     */
    private val featureNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()
    /**
     * Per feature id, the latest unsorted list of each of its feeds; a newer list for the same
     * feed replaces the older one, so collation never repeats a feed's items.
     */
    private val featureFeedNewsItemMap = HashMap<String, HashMap<String, List<NewsItem>>>()

    fun init(startup: Startup) {
        Logger.d(this, "init")
        val stations = startup.stations ?: return
        if (stations.isEmpty()) return
        stations.forEach { station ->
            station.stationId?.let { stationId ->
                // - features
                val features = getFeatures(station)
                // This stores the RSS features, so getFeaturesForStation and
                // getNewsItemsForStation see the features of each station.
                featuresByStationId[stationId] = features
                // Collected per station and stored in the three station maps once all its features
                // are processed, replacing lists from any earlier init.
                val feeds = ArrayList<NewsFeed>()
                val startupFeeds = ArrayList<NewsFeed>()
                val startupDeferredFeeds = ArrayList<NewsFeed>()
                features.forEach { feature ->
                    var featureFeedCount = 0
                    // Fresh LiveData replaces any previous instance, so observers attached before
                    // a repeat init remain on the old object.
                    feature.id?.let { featureId ->
                        featureSortedNewsItemMap[featureId] = MutableLiveData()
                        featureNewsItemMap[featureId] = MutableLiveData()
                    }
                    feature.feeds?.forEach { feed ->
                        feed.id?.let { feedId ->
                            featureFeedSortedNewsItemMap[feedId] = HashMap()
                            featureFeedNewsItemMap[feedId] = HashMap()
                            feedSortedNewsItemMap[feedId] = MutableLiveData()
                            feedNewsItemMap[feedId] = MutableLiveData()
                        }
                        // A null result skips the feed, and it then does not count toward the
                        // feature's startup allowance.
                        val feedFeed = createFeed(station, feature, feed)
                        feedFeed?.let {
                            feeds.add(feedFeed)
                            // Feeds beyond the feature's startup count are loaded later
                            if (featureFeedCount++ >= feature.numFeedsToLoadAtStartup) {
                                // The post-increment compares the count before this feed: with
                                // numFeedsToLoadAtStartup = 2, the first two created feeds (counts
                                // 0 and 1) go to startup and the third (count 2) lands here; a
                                // value of 0 defers every feed of the feature.
                                startupDeferredFeeds.add(feedFeed)
                            } else {
                                startupFeeds.add(feedFeed)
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

    fun createFeed(
        station: Startup.Station,
        feature: Feature,
        feed: Feed
    ): NewsFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id
        // Any missing id drops the feed, since the ids key the image resource and the item maps.
        if (stationId == null || featureId == null || feedId == null) return null
        val stationTitle = feature.title
        val feedTitle = feed.title
        val url = feed.url ?: return null
        // URL() throws MalformedURLException on a bad url. It is caught here and the feed is
        // dropped, so init carries on with the remaining feeds.
        val feedUrl = try {
            URL(url).applyDynamicParameters()
        } catch (ex: MalformedURLException) {
            Logger.w(this, ex, "Could not create feed url")
            return null
        }
        val contentFeedImage =
            ContentFeedImage(stationId, featureId, feedId)
        val config = FeedConfig(
            feedName = "$stationTitle : $feedTitle NewsFeed",
            url = feedUrl,
            res = contentFeedImage.resourceId ?: -1
        )
        val httpFeedProvider = HttpFeedProvider(config)
        val imageResourceDescriptor =
            ResourceManager.resourceMap?.get(contentFeedImage.fileName)
        val feedProviderConfig = FeedProviderConfig(
            bundledResourceDescriptor = imageResourceDescriptor,
            provider = httpFeedProvider
        )
        val newsFeed = NewsFeed(
            station = station,
            feature = feature,
            feed = feed,
            feedConfig = feedProviderConfig
        )

        // Main queue
        CoroutineScope(Dispatchers.Main).launch(
            block = NewsFeedRepoCreateFeedClosure(
                newsFeed,
                stationTitle,
                feedTitle,
                featureId,
                feedId
            )
        )

        // The NewsFeed is returned without waiting for the closure launched above, which is
        // dispatched to the main thread.
        return newsFeed
    }

    fun getFeaturesForStation(stationId: String): List<Feature>? {
        return featuresByStationId[stationId]
    }

    fun getFeedsForStation(stationId: String): List<NewsFeed>? {
        return feedsByStationId[stationId]
    }

    /**
     * Returns the stored list itself, so later clearDown calls empty what the caller holds.
     */
    fun getStartupFeedsForStation(stationId: String): List<NewsFeed>? {
        return startupFeedsByStationId[stationId]
    }

    fun getStartupDeferredFeedsForStation(stationId: String): List<NewsFeed>? {
        return startupDeferredFeedsByStationId[stationId]
    }

    /**
     * Builds a one-off feed for the feature's searchUrl with #QUERY# replaced by the raw query.
     * The Feed is returned on every path; when the station or feature is unknown its failed flag
     * is set and the callback receives null, otherwise the callback is handed to the launched
     * closure.
     */
    fun startNewsSearch(
        stationId: String,
        featureId: String,
        query: String,
        callback: (List<NewsItem>?) -> Unit
    ): Feed {
        // - create feed
        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = Feed()
        // The id comes from the current time in milliseconds, so two searches in the same
        // millisecond share an id and the later replaces the earlier in feedSearchMap.
        feed.id = "search_${System.currentTimeMillis()}"
        feed.title = query
        feed.url = feature?.searchUrl?.replace("#QUERY#", query)
        // Registered before validation, so getSearchFeed also finds searches that fail below.
        feedSearchMap[feed.id.orEmpty()] = feed
        if (station == null || feature == null) {
            callback(null)
            feed.failed = true
            return feed
        }
        val feature2 = feature.title
        val feed2 = feed.title

        val feedUrlFollowingRedirect =
            try {
                URL(feed.url).applyDynamicParameters()
            } catch (ex: MalformedURLException) {
                Logger.w(this, ex, "Could not apply dynamic url parameters")
                // On a malformed URL the raw url string is used instead; if feed.url is null too,
                // the feed is returned without invoking the callback or setting failed.
                feed.url ?: return feed
            }
        val config = FeedConfig(
            feedName = "$feature2 : search $feed2 search NewsFeed",
            url = feedUrlFollowingRedirect
        )
        val httpFeedProvider = HttpFeedProvider(config)
        val feedProviderConfig = FeedProviderConfig(
            provider = httpFeedProvider
        )
        val sportsFeed = NewsFeed(
            station = station,
            feature = feature,
            feed = feed,
            feedConfig = feedProviderConfig
        )

        // - initial here needs to go in the map so can be observed
        val fKey = feed.id.orEmpty()
        // Replaces any existing entry for this key, so the caller can observe via
        // getNewsItemsForFeed before results arrive.
        feedNewsItemMap[fKey] = MutableLiveData()

        // Main queue
        CoroutineScope(Dispatchers.Main).launch(
            block = NewsFeedRepoStartNewsSearchClosure(
                sportsFeed,
                feed,
                feature2,
                feed2,
                callback
            )
        )

        return feed
    }

    // - news item stuff ###################################################################

    // - generate feature sorted news items
    @Synchronized internal fun generateFeatureSortedNewsItemsMap(
        featureId: String,
        feedKey: String,
        latestSortedNewsItems: List<NewsItem>
    ) {

        // - sort
        val sortedLatestItems =
            latestSortedNewsItems.sortedWith(NewsFeedRepoGenerateFeatureSortedNewsItemsMapInlinedSortedByDescendingClosure<NewsItem>())

        // Both generate methods lock the repo object, so updates from different feeds do not
        // interleave their map writes. Setting value here needs the main thread, while the feature
        // list below is posted and arrives later.
        feedSortedNewsItemMap[feedKey]?.value = sortedLatestItems.toMutableList()

        // - map feed to feature feed map
        featureFeedSortedNewsItemMap[featureId]?.let {
            it[feedKey] = sortedLatestItems
        } ?: let {
            // The first update for a feature id creates its per-feed map here.
            featureFeedSortedNewsItemMap[featureId] = hashMapOf(
                Pair(
                    feedKey,
                    sortedLatestItems
                )
            )
        }

        // - collate
        val sortedFeedItems =
            featureFeedSortedNewsItemMap[featureId]?.let { fM ->
                ArrayList<NewsItem>().apply {
                    // Concatenates each feed's latest list for the feature and re-sorts the whole:
                    // with feed A at 3 items and feed B at 2 the feature list has 5, and a later
                    // update to A replaces A's 3 rather than adding to them.
                    fM.entries.forEach { entry ->
                        addAll(entry.value)
                    }
                }
            }?.sortedWith(NewsFeedRepoGenerateFeatureSortedNewsItemsMapInlinedSortedByDescendingClosure2<NewsItem>()) ?: emptyList()

        // - map feed items to feature
        featureSortedNewsItemMap[featureId]?.let { fSM ->
            fSM.postValue(sortedFeedItems)
        } ?: let {
            // A feature without LiveData gets one holding the list; observers requested earlier
            // for this id never attached, since the observe methods skip missing keys.
            featureSortedNewsItemMap[featureId] = MutableLiveData(sortedFeedItems)
        }

    }

    // - generate feature news items
    @Synchronized internal fun generateFeatureNewsItemsMap(
        featureId: String,
        feedKey: String,
        latestNewsItems: List<NewsItem>
    ) {

        // - generate the latest feed items map
        feedNewsItemMap[feedKey]?.value = latestNewsItems.toMutableList()

        // - map feed to feature feed map
        featureFeedNewsItemMap[featureId]?.let {
            // Stored here even when the feed key has no LiveData in feedNewsItemMap, in which case
            // the update above is skipped.
            it[feedKey] = latestNewsItems
        } ?: let {
            featureFeedNewsItemMap[featureId] = hashMapOf(
                Pair(
                    feedKey,
                    latestNewsItems
                )
            )
        }

        // - collate
        val feedItems =
            featureFeedNewsItemMap[featureId]?.let { fM ->
                ArrayList<NewsItem>().apply {
                    // Plain concatenation in HashMap iteration order, so the order of feeds within
                    // the feature list is not fixed.
                    fM.entries.forEach { entry ->
                        addAll(entry.value)
                    }
                }
            }.orEmpty()

        // - map feed items to feature
        featureNewsItemMap[featureId]?.let { fSM ->
            fSM.postValue(feedItems)
        } ?: let {
            // As in the sorted variant, a missing feature gets new LiveData seeded with the
            // collated list.
            featureNewsItemMap[featureId] = MutableLiveData(feedItems)
        }

    }

    /**
     * Flattens each feed's current list, search and notification feeds included, since they share
     * feedNewsItemMap; a feed whose LiveData holds null contributes nothing.
     */
    fun getNewsItems(): List<NewsItem> {
        val items = ArrayList<NewsItem>()
        feedNewsItemMap.forEach {
            val item = it.value.value ?: emptyList()
            items.addAll(item)
        }
        return items
    }

    /**
     * Returns the LiveData itself so callers can observe it; null until init, startNewsSearch or
     * startRSSFeedFromNotification registers the id, and again after clearDown.
     */
    fun getNewsItemsForFeed(feedId: String): MutableLiveData<List<NewsItem>>? {
        return feedNewsItemMap[feedId]
    }

    /**
     * Reads the current value, which lags a posted update until the main thread dispatches it.
     */
    fun getSortedNewsItemsForFeature(featureId: String): List<NewsItem> =
        featureSortedNewsItemMap[featureId]?.value ?: emptyList()

    fun getNewsItemsForFeature(featureId: String): List<NewsItem> =
        featureNewsItemMap[featureId]?.value ?: emptyList()

    /**
     * Checks the stored per-feed lists rather than the posted LiveData, so it sees an update as
     * soon as generateFeatureNewsItemsMap returns.
     */
    fun hasNewsItemsForFeature(featureId: String): Boolean =
        featureFeedNewsItemMap[featureId]?.let { itemList ->
            itemList.forEach { entry ->
                if (entry.value.isNotEmpty()) return true
            }
            false
        } ?: false

    /**
     * A null id never matches, since a null item id fails the safe call and a non-null one is not
     * equal to null; toList copies the list before searching.
     */
    fun getNewsItemForId(feedId: String?, id: String?): NewsItem? {
        return feedNewsItemMap[feedId]?.value?.toList()?.firstOrNull {
            it.id?.equals(id) == true
        }
    }

    /**
     * Follows the station to its RSS features and then each feature's per-feed lists; an unknown
     * station, or features with no updates, yield an empty list.
     */
    fun getNewsItemsForStation(stationId: String): List<NewsItem> {
        val items = ArrayList<NewsItem>()
        featuresByStationId[stationId]?.forEach { f ->
            featureFeedNewsItemMap[f.id]?.let { fFNIMap ->
                fFNIMap.toList().forEach { entry ->
                    items.addAll(entry.second)
                }
            }
        }
        return items
    }

    fun getSearchFeed(id: String): Feed? = feedSearchMap[id]

    /**
     * Builds a standalone feed for a notification's url, using id as both the feature id and the
     * feed id. A missing station or a malformed url sets failed and sends null to the callback.
     */
    fun startRSSFeedFromNotification(
        id: String,
        stationId: String,
        feedUrl: String,
        callback: (List<NewsItem>?) -> Unit
    ): Feed {
        // - create feed
        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = Feature()
        feature.id = id
        feature.title = "RSSNotificationFeature"
        val feed = Feed()
        feed.id = id
        feed.title = "RSSNotificationFeed"
        feed.url = feedUrl
        // Stored before the station check, so a failed feed can still be found through
        // getSearchFeed.
        feedSearchMap[id] = feed
        if (station == null) {
            callback(null)
            feed.failed = true
            return feed
        }
        val rssFeedUrl = try {
            URL(feed.url).applyDynamicParameters()
        } catch (ex: MalformedURLException) {
            Logger.w(this, ex, "Could not create feed url")
            callback(null)
            feed.failed = true
            return feed
        }
        val config = FeedConfig(
            feedName = "RSSNotification NewsFeed",
            url = rssFeedUrl
        )
        val httpFeedProvider = HttpFeedProvider(config)
        val feedProviderConfig = FeedProviderConfig(
            provider = httpFeedProvider
        )
        val rssFeed = NewsFeed(
            station = station,
            feature = feature,
            feed = feed,
            feedConfig = feedProviderConfig
        )

        // - initial here needs to go in the map so can be observed
        val fKey = feed.id.orEmpty()
        feedNewsItemMap[fKey] = MutableLiveData()

        // Main queue
        CoroutineScope(Dispatchers.Main).launch(
            block = NewsFeedRepoStartRSSFeedFromNotificationClosure(
                rssFeed,
                feed,
                callback
            )
        )

        return feed
    }

    /**
     * observeForever keeps the observer until stopObservingNewsItemsForFeature is called with the
     * same observer and id; an unknown feature id does nothing. LiveData requires these calls on
     * the main thread.
     */
    fun startObservingNewsItemsForFeature(observer: Observer<List<NewsItem>>, featureId: String) {
        featureNewsItemMap[featureId]?.observeForever(observer)
    }

    fun stopObservingNewsItemsForFeature(observer: Observer<List<NewsItem>>, featureId: String) {
        featureNewsItemMap[featureId]?.removeObserver(observer)
    }

    /**
     * Same pairing rule for the sorted list; the observer type admits null because clearDown sets
     * the value to null.
     */
    fun startObservingSortedNewsItemsForFeature(observer: Observer<List<NewsItem>?>, featureId: String) {
        featureSortedNewsItemMap[featureId]?.observeForever(observer)
    }

    fun stopObservingSortedNewsItemsForFeature(observer: Observer<List<NewsItem>?>, featureId: String) {
        featureSortedNewsItemMap[featureId]?.removeObserver(observer)
    }
}
