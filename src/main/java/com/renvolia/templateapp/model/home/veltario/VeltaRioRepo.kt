/*
 * Builds the ordered list of home-page content belts for a station and publishes it through a
 * LiveData. init merges the station's two groups of content feeds and starts one main-thread
 * coroutine per feed that rebuilds the list on each emission. It also rebuilds on login changes,
 * and on recently-played changes while no track belt is shown. Each rebuild filters the station's
 * features by type and home-page flag, may insert one MPU advert belt, then keeps only belts whose
 * backing repo has items. cleanUp cancels those coroutines and detaches the observers that the
 * latest init attached.
 */
package com.renvolia.templateapp.model.home.veltario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.startup.Startup.Advert
import com.renvolia.templateapp.core.startup.Startup.AdvertType
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import logging.d
import logging.i
import feed2.Feed2 as Feed

object VeltaRioRepo {

    /**
     * Home-page belt types that pass the first filter; ADVERT_INTERNAL is listed twice, which
     * changes nothing for the contains check.
     */
    private val featureTypes = arrayOf(
        FeatureType.TRACK,
        FeatureType.SCHEDULE,
        FeatureType.SOCIAL,
        FeatureType.RSS,
        FeatureType.WEB,
        FeatureType.ON_DEMAND,
        FeatureType.YOUTUBE,
        FeatureType.STATIONS,
        FeatureType.CONTACT,
        FeatureType.MGS,
        FeatureType.ADVERT_INTERNAL,
        FeatureType.CATCHUP,
        FeatureType.SOCIAL_BELT,
        FeatureType.ADVERT_INTERNAL
    )

    /**
     * Written with value, so each rebuild must run on the main thread.
     */
    val veltaRioFeatures = MutableLiveData<List<Station.Feature>>()

    private var feeds: ArrayList<Feed<out Any>>? = null
    private val feedJobs = ArrayList<Job>()
    /**
     * cleanUp before init does not touch this lateinit field, because a Kotlin safe call skips its
     * arguments while loggedInSource is still null.
     */
    private lateinit var loggedInObserver: Observer<Boolean>
    private var loggedInSource: MutableLiveData<Boolean>? = null
    private var recentlyPlayedObserver: Observer<List<NowPlaying>?>? = null

    /**
     * The flag itself is ignored; any change rebuilds in full because the STATIONS belt's content
     * depends on login state.
     */
    private fun onLoggedInChanged(stationId: String, loggedIn: Boolean) {
        setVeltaRioFeaturesForCurrentStation(stationId)
    }

    /**
     * A null list, meaning nothing has been built yet, also skips the rebuild. A track belt can be
     * missing because it was dropped for having no items, so fresh tracks can bring it back.
     */
    private fun onRecentlyPlayedChanged(stationId: String, recentlyPlayed: List<NowPlaying>?) {
        if (!recentlyPlayed.isNullOrEmpty()) {
            val currentList = veltaRioFeatures.value
            // Only rebuild when the belts are known and no track belt is currently shown
            if (currentList?.none { it.showOnHomePage && it.type == FeatureType.TRACK } == true) {
                setVeltaRioFeaturesForCurrentStation(stationId)
            }
        }
    }

    /**
     * Detaches the login and recently-played observers and cancels the feed coroutines started in
     * init.
     */
    fun cleanUp() {
        // Cancelling a job also ends its consumeEach loop and the child rebuilds it launched.
        feedJobs.forEach { it.cancel() }
        feedJobs.clear()
        loggedInSource?.removeObserver(loggedInObserver)
        recentlyPlayedObserver?.let {
            // The list is fetched again here rather than stored, so the observer is removed from
            // whatever instance the getter returns now; a null result removes nothing.
            TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()?.removeObserver(
                it
            )
        }
    }

    fun init(stationId: String) {
        d(VeltaRioRepo, "Init")

        // Both halves of the returned pair are merged into one list of feeds to watch.
        val allFeeds = ArrayList<Feed<out Any>>().apply {
            val storyFeeds = TemplateAppCore.getContentFeedsForStation(stationId)
            addAll(storyFeeds.first)
            addAll(storyFeeds.second)
        }
        feeds = allFeeds

        allFeeds.forEach { feed ->
            feedJobs += CoroutineScope(Dispatchers.Main).launch {
                try {
                    var subscription = feed?.openSubscription() ?: return@launch

                    // Suspends until the channel closes and runs the body once for every emitted
                    // update.
                    subscription.consumeEach {
                        i(
                            this@VeltaRioRepo,
                            "Checking for changes to content belts, due to feed (${feed.feedName}) update"
                        )
                        // The rebuild is a child coroutine of this feed's job, so cancelling the
                        // job cancels it too.
                        launch {
                            setVeltaRioFeaturesForCurrentStation(stationId)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        loggedInObserver =
            Observer<Boolean> { loggedIn -> onLoggedInChanged(stationId, loggedIn) }
        // observeForever delivers the current value at once if one is set, so init can trigger a
        // rebuild here before the final call below.
        loggedInSource = DelegatingLoginRepo.loggedInObs.also {
            it.observeForever(loggedInObserver)
        }
        recentlyPlayedObserver = Observer<List<NowPlaying>?> { recentlyPlayed ->
            onRecentlyPlayedChanged(stationId, recentlyPlayed)
        }.also {
            TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()?.observeForever(it)
        }
        // Ensures a list is published even if no feed or observer has fired yet.
        setVeltaRioFeaturesForCurrentStation(stationId)
    }

    fun setVeltaRioFeaturesForCurrentStation(stationId: String) {

        val homeContentFeatures = mutableListOf<Station.Feature>().apply {
            with(TemplateAppCore.getCyreZo(stationId)) {
                // Keeps the station's order and skips any feature not flagged for the home page.
                forEach { feature ->
                    if (featureTypes.contains(feature.type) && feature.showOnHomePage) {
                        add(feature)
                    }
                }
            }
        }

        val mpuAdFeature = TemplateAppCore.currentStationHomeFeature

        val internalAdvert: Advert? = mpuAdFeature?.getAdvertByType(AdvertType.MPU)

        val advertAddedContentFeatures = mutableListOf<Station.Feature>().apply {
            if (internalAdvert != null && homeContentFeatures.isNotEmpty()) {
                val advertFeature = Station.Feature().apply {
                    // The advert needs a non-null id, because the next step drops any feature
                    // whose id is null.
                    id = stationId + FeatureType.ADVERT_INTERNAL.name
                    type = FeatureType.ADVERT_INTERNAL
                }
                // Example: with 5 belts and insertAtIndexNumber 9, the target becomes 4, so the
                // advert lands before the last belt and never after it. With insertAtIndexNumber 2
                // it lands before the third belt. A negative value matches no index, so no advert
                // is added.
                val maxIndex = homeContentFeatures.size - 1
                val targetAdIndex: Int = internalAdvert.insertAtIndexNumber.coerceAtMost(maxIndex)
                homeContentFeatures.forEachIndexed { index, feature ->
                    if (index == targetAdIndex) add(advertFeature)
                    add(feature)
                }
            } else {
                addAll(homeContentFeatures)
            }
        }

        val itemCheckedContentFeatures = mutableListOf<Station.Feature>().apply {
            advertAddedContentFeatures.forEach {
                // Features without an id are dropped whatever their type.
                val fId = it.id ?: return@forEach
                when (it.type) {
                    FeatureType.SOCIAL -> {
                        if (SocialFeedRepo.getSocialItemsForFeature(fId).isNotEmpty()) add(it)
                    }
                    FeatureType.RSS -> {
                        if (NewsFeedRepo.getNewsItemsForFeature(fId).isNotEmpty()) add(it)
                    }
                    FeatureType.ON_DEMAND -> {
                        if (ODFeedRepo.getODItemsForFeature(fId).isNotEmpty()) add(it)
                    }
                    FeatureType.YOUTUBE -> {
                        if (YouTubeFeedRepo.getYouTubeItemsForFeature(fId).isNotEmpty()) add(it)
                    }
                    FeatureType.TRACK -> {
                        // Chooses which track list must be non-empty based on the feature's own
                        // flag.
                        val trackItems = if (it.excludeNowPlayingOnHomeScreen)
                            TracksFeedRepo.getRecentlyPlayedList()
                        else
                            TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList()
                        if (trackItems.isNotEmpty()) add(it)
                    }
                    FeatureType.SCHEDULE -> {
                        if (ScheduleFeedRepo.getShowsComingUp().isNotEmpty()) add(it)
                    }
                    FeatureType.STATIONS -> {
                        // This depends on login state, which is why login changes trigger a
                        // rebuild.
                        val otherStations = TemplateAppCore.getOtherStationsFilteredByState(
                            DelegatingLoginRepo.isLoggedIn()
                        )
                        if (otherStations.isNotEmpty()) add(it)
                    }
                    FeatureType.WEB -> {
                        val webLinks =
                            TemplateAppCore.getCurrentStationWebLinksForFeature(fId)
                        if (webLinks.isNotEmpty()) add(it)
                    }
                    FeatureType.CATCHUP -> {
                        if (ScheduleFeedRepo.getRecentCatchupEpisodes().isNotEmpty()) {
                            add(it)
                        }
                    }
                    // Advert, social belt and contact belts are kept without any item check.
                    FeatureType.ADVERT_INTERNAL -> add(it)
                    FeatureType.SOCIAL_BELT -> add(it)
                    FeatureType.CONTACT -> add(it)
                    else -> {
                    }
                }
            }
        }

        veltaRioFeatures.value = itemCheckedContentFeatures
    }

    /**
     * observeForever has no lifecycle owner, so each call needs a matching
     * stopObservingVeltaRioFeatures.
     */
    fun startObservingVeltaRioFeatures(observer: Observer<List<Station.Feature>>) {
        veltaRioFeatures.observeForever(observer)
    }

    fun stopObservingVeltaRioFeatures(observer: Observer<List<Station.Feature>>) {
        veltaRioFeatures.removeObserver(observer)
    }
}
