package com.renvolia.templateapp.core.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.feed.http.FeedConfig as HttpFeedConfig
import app.feed.http.HttpFeedProvider
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consume
import logging.Logger
import feed2.FeedConfig
import java.net.MalformedURLException
import java.net.URL

/**
 * The social feeds repository/controller.
 */
object SocialFeedRepo {

    private val featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()

    private val feedsByStationId = HashMap<String, ArrayList<SocialFeed>>()

    private val featureSocialItemsMap = HashMap<String, MutableLiveData<List<SocialItem>?>>()

    private val feedJobs = ArrayList<Job>()

    /**
     * Gets all features of type [Startup.FeatureType.SOCIAL].
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        val features = mutableListOf<Startup.Station.Feature>()
        station.features?.forEach { feature ->
            if (feature.type == Startup.FeatureType.SOCIAL)
                features.add(feature)
        }
        return features
    }

    /**
     * Clears down the current social feeds.
     */
    fun clearDown() {
        feedJobs.forEach { it.cancel() }
        feedJobs.clear()
        // Stops each feed, then empties the lists in place rather than removing keys, so lists
        // returned earlier by getFeedsForStation also become empty.
        feedsByStationId.values.forEach { feeds ->
            feeds.forEach { it.stopFeed() }
            feeds.clear()
        }
        featuresByStationId.values.forEach { it.clear() }
        // Resets published items to null while keeping the LiveData objects, so existing observers
        // stay attached and see the reset.
        featureSocialItemsMap.values.forEach { it.value = null }
    }

    /**
     * Gets the existing social feeds for the station id.
     */
    fun getFeedsForStation(stationId: String): List<SocialFeed>? {
        return feedsByStationId[stationId]
    }

    /**
     * Gets the observable [SocialItem]s for the requested feature.
     */
    fun getObservableSocialItemsForFeature(featureId: String): MutableLiveData<List<SocialItem>?> {
        // An unknown feature id gets a fresh LiveData that is not stored, so values set later
        // never reach observers of it.
        return featureSocialItemsMap[featureId] ?: MutableLiveData()
    }

    /**
     * Gets the current [SocialItem]s for the requested feature.
     */
    fun getSocialItemsForFeature(featureId: String): List<SocialItem> {
        return featureSocialItemsMap[featureId]?.value ?: emptyList()
    }

    /**
     * Initialises the repo, and populates [featuresByStationId], [feedsByStationId] and [featureSocialItemsMap].
     */
    fun init(startup: Startup) {
        Logger.d(this, "init")
        startup.stations?.let { stations ->
            for (station in stations) {
                station.stationId?.let { stationId ->
                    val cyreZo = getFeatures(station)
                    // A later init for the same station id replaces its features and feeds; feeds
                    // from the earlier run are not stopped.
                    featuresByStationId[stationId] = cyreZo.toMutableList()
                    val stationFeeds = ArrayList<SocialFeed>()
                    cyreZo.forEach { feature ->
                        feature.id?.let {
                            featureSocialItemsMap.getOrPut(it) { MutableLiveData() }
                        }
                        createFeed(station, feature)?.let {
                            stationFeeds.add(it)
                        }
                    }
                    feedsByStationId[stationId] = stationFeeds
                }
            }
        }
    }

    /**
     * Starts observing the [SocialItem]s for the requested feature.
     */
    fun startObservingSocialItemsForFeature(observer: Observer<List<SocialItem>?>, featureId: String) {
        // Observing an unknown feature id is silently ignored; observeForever needs a matching
        // stop call to avoid keeping the observer alive.
        featureSocialItemsMap[featureId]?.observeForever(observer)
    }

    /**
     * Stops observing the [SocialItem]s for the requested feature.
     */
    fun stopObservingSocialItemsForFeature(observer: Observer<List<SocialItem>?>, featureId: String) {
        featureSocialItemsMap[featureId]?.removeObserver(observer)
    }

    /**
     * Creates a [SocialFeed] for the requested [Startup.Station.Feature] and publishes its items
     * to the feature's observable.
     */
    fun createFeed(station: Startup.Station, feature: Startup.Station.Feature): SocialFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        if (stationId == null || featureId == null) {
            return null
        }
        val title = feature.title
        // A feature with no URL yields no feed, though init has already registered its observable.
        val urlString = feature.url ?: run { return null }
        val applied = try {
            URL(urlString).applyDynamicParameters()
        } catch (e: MalformedURLException) {
            Logger.w(this, e, "Could not apply dynamic url parameters")
            // A malformed URL falls back to the raw string unchanged, so the feed is still created
            // without dynamic parameters.
            urlString
        }
        val socialFeed = SocialFeed(FeedConfig(
                provider = HttpFeedProvider(HttpFeedConfig("$title : SocialFeed", applied))))

        // Each feed gets its own scope on the main dispatcher, so LiveData values are set on the
        // main thread; its job is kept so clearDown can cancel it.
        feedJobs += CoroutineScope(Dispatchers.Main).launch {
            socialFeed.openSubscription().consume {
                for (msg in this) {
                    // Any message whose successful flag is not exactly true, including null, marks
                    // the feature as failed; a later success clears the flag again.
                    feature.failed = msg.successful != true
                    when (msg.successful) {
                        true -> {
                            Logger.i(this@launch, "$title : SocialFeed refreshed successfully")
                            // A successful message with null data leaves the previous items in
                            // place rather than publishing an empty list.
                            msg.data?.toList()?.let {
                                Logger.d(it, "num of items : ${it.size}")
                                // Publishes only if init registered this feature id; a feed
                                // created for an unknown feature updates nothing.
                                featureSocialItemsMap[featureId]?.value = it
                            }
                        }
                        else -> {
                            msg.exception?.let { ex ->
                                Logger.e(ex, ex, "Problem loading $title : SocialFeed")
                            } ?: Logger.e(this@launch, "Problem loading $title : SocialFeed")
                        }
                    }
                }
            }
        }
        return socialFeed
    }

}
