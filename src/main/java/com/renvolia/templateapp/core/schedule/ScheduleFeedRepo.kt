/*
 * Holds a single schedule feed and republishes its contents through LiveData holders. init builds
 * an HTTP feed that loads from disk and then the network, and it reads each result on the main
 * dispatcher. Each successful result replaces the day map, the series catch-up map, the catch-up
 * list and the episode list, restarts the episode-change ticker and recomputes the coming-up list.
 * Two 30-second tickers produce derived state: one on IO posts the episode that is on air now, and
 * one on Main turns that episode's elapsed time into a percentage. Observers are registered with
 * observeForever, so each registration needs a matching stop call.
 */
package com.renvolia.templateapp.core.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import comparison.isGreaterThan
import feed2.FeedConfig
import app.feed.http.FeedConfig as HttpFeedConfig
import app.feed.http.HttpFeedProvider
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.e
import logging.i
import logging.w

object ScheduleFeedRepo {

    /**
     * Milliseconds between checks of which episode is on air, so 30 seconds.
     */
    private const val CURRENT_EPISODE__MONITOR_UPDATE_INTERVAL = 30_000L

    private const val CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL = 30_000L

    /**
     * Set only by init and cleared by stopFeed.
     */
    var feed: ScheduleFeed? = null
        private set

    private val currentEpisode = MutableLiveData<Episode>()

    private val comingUpEpisodes = MutableLiveData<List<Episode>>()

    private val dayToEpisodesMap = MutableLiveData<Map<Int, List<Episode>>>()

    private val seriesToCatchupMap = MutableLiveData<Map<String, List<Episode>>>()

    private val catchup = MutableLiveData<List<Episode>>()

    /**
     * Rounded percentage of the current episode already elapsed, written only by the progress
     * ticker.
     */
    private var currentEpisodeProgress = MutableLiveData<Int>()

    private var episodes: List<Episode>? = null

    /**
     * Null means no change ticker is running, and keeping the reference lets it be cancelled.
     */
    private var episodeChangeMonitorChannel: ReceiveChannel<Unit>? = null

    private var episodeProgressChannel: ReceiveChannel<Unit>? = null

    // -------------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------------

    private fun calculateCurrentEpisode(episodes: List<Episode>): Episode? {
        // Returns the first episode whose half-open window [start, end) contains now and skips
        // episodes missing either time. With start 1000, end 2000 and now 2000, the episode no
        // longer counts as current.
        val now = System.currentTimeMillis()
        episodes.forEach { episode ->
            val start = episode.startTimeMs
            val end = episode.endTimeMs
            if (start != null && end != null) {
                if (start <= now && now < end) {
                    return episode
                }
            }
        }
        return null
    }

    private fun generateEpisodesComingUp(episodes: List<Episode>?) {
        // Null or empty input leaves the previous coming-up list unchanged.
        if (episodes == null || episodes.isEmpty()) return
        val list = mutableListOf<Episode>()
        // The threshold is the end of the current episode when one is known, otherwise now. If the
        // current episode ends at 18:00, an episode starting exactly at 18:00 is included.
        var after: Long = System.currentTimeMillis()
        currentEpisode.value?.let { current ->
            try {
                after = current.endTimeMs ?: System.currentTimeMillis()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        episodes.forEach {
            try {
                it.startTimeMs?.let { startTime ->
                    if (startTime >= after) {
                        list.add(it)
                    }
                }
            } catch (e: ParseException) {
                w("Could not parse schedule episode date")
            }
        }
        // postValue lets this run off the main thread, and observers receive the list on the main
        // thread.
        comingUpEpisodes.postValue(list)
    }

    private fun startEpisodeProgressTimer() {
        // Repeated observer registrations share one ticker. A new one starts only when none exists
        // or the last one was closed.
        if (episodeProgressChannel == null || episodeProgressChannel?.isClosedForReceive == true) {
            // No running ticker, so a new one is created
            val progressChannel = ticker(
                CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL,
                0
            )
            episodeProgressChannel = progressChannel
            CoroutineScope(Dispatchers.Main).launch {
                for (tick in progressChannel) {
                    getCurrentShow()?.let { current ->
                        val total = current.endTimeMs?.let { endTime ->
                            endTime - (current.startTimeMs ?: System.currentTimeMillis())
                        } ?: 1L // fallback duration when the end time is unknown
                        val elapsed = System.currentTimeMillis() - (current.startTimeMs
                                ?: System.currentTimeMillis())
                        // A start of 0, an end of 3,600,000 and a now of 900,000 give
                        // 900000/3600000*100 = 25. An unknown start makes elapsed 0, which gives
                        // 0.
                        currentEpisodeProgress.value =
                            ((elapsed.toFloat() / total) * 100).roundToInt()
                    } ?: run {
                        // With no current episode, progress reads 0.
                        currentEpisodeProgress.value = 0
                    }
                }
            }
        }
    }

    /**
     * Stopping first keeps a single change ticker running. The list is captured as given, so later
     * feed data reaches the ticker only through another call.
     */
    private fun startMonitoringForEpisodeChanges(episodes: List<Episode>) {
        stopMonitoringForEpisodeChanges()
        // An initial delay of 0 makes the first check happen immediately.
        val episodeMonitorChannel = ticker(
            CURRENT_EPISODE__MONITOR_UPDATE_INTERVAL,
            0
        )
        episodeChangeMonitorChannel = episodeMonitorChannel
        CoroutineScope(Dispatchers.IO).launch {
            suspend fun monitorEpisodeChanges(episodeMonitorChannel: ReceiveChannel<Unit>) {
                episodeMonitorChannel.consumeEach {
                    // Check the current episode
                    val episode = calculateCurrentEpisode(episodes)
                    // A null result is not posted, so the last episode stays current after it ends
                    // until another window matches.
                    episode?.let { currentEpisode.postValue(it) }
                }
            }
            monitorEpisodeChanges(episodeMonitorChannel)
        }
    }

    private fun stopEpisodeProgressTimer() {
        // Cancelling the channel ends the for loop in the coroutine that reads it.
        episodeProgressChannel?.cancel()
        episodeProgressChannel = null
    }

    private fun stopMonitoringForEpisodeChanges() {
        episodeChangeMonitorChannel?.cancel()
        episodeChangeMonitorChannel = null
    }


    // -------------------------------------------------------------------------------
    // public methods
    // -------------------------------------------------------------------------------

    fun cleanUp() {
        stopFeed()
        stopMonitoringForEpisodeChanges()
        // These assignments use setValue, which LiveData allows only on the main thread, so
        // cleanUp must be called there.
        dayToEpisodesMap.value = null
        currentEpisode.value = null
        comingUpEpisodes.value = null
        seriesToCatchupMap.value = null
        episodes = null
    }

    fun getCatchupForSeries(seriesId: String): List<Episode> {
        // Returns an empty list before any successful load or for an unknown series.
        return seriesToCatchupMap.value?.get(seriesId) ?: emptyList()
    }

    fun getCurrentShow(): Episode? {
        return currentEpisode.value
    }

    fun getEpisodesForDay(day: Int): List<Episode> {
        return dayToEpisodesMap.value?.get(day) ?: emptyList()
    }

    fun getRecentCatchupEpisodes(): List<Episode> {
        // Works on a copy and iterates over a second snapshot, so removing items never changes the
        // list being looped over.
        return catchup.value?.toMutableList()?.run {
            for (episode in this.toList()) { // Keep only episodes in the past
                if (!episode.isInPast()) {
                    this.remove(episode)
                }
            }
            this
        } ?: emptyList()
    }

    fun getShowsComingUp(): List<Episode> {
        return comingUpEpisodes.value ?: emptyList()
    }

    fun init(scheduleFeature: Startup.Station.Feature) {
        val urlForFeed = try {
            // URL("") throws MalformedURLException, so a missing url falls through to the catch
            // and ends up as an empty string.
            URL(scheduleFeature.url ?: "").applyDynamicParameters()
        } catch (mue: MalformedURLException) {
            w(mue, "Could not apply dynamic url parameters")
            scheduleFeature.url ?: ""
        }
        feed = ScheduleFeed(
            feedConfig = FeedConfig(
                provider = HttpFeedProvider(
                    HttpFeedConfig(
                        "ScheduleFeed",
                        urlForFeed
                    )
                ),
                loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK
            )
        )
        // Results are handled on Main because the holders below are set with setValue.
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consumeEach {
                when (it.successful) {
                    true -> {
                        i("Schedule feed refreshed successfully")
                        stopMonitoringForEpisodeChanges()
                        // toMap and toList copy the data, so the holders do not share collections
                        // with the feed result.
                        dayToEpisodesMap.value = it.data?.dayToEpisodesMap?.toMap()
                        seriesToCatchupMap.value = it.data?.seriesToCatchupMap?.toMap()
                        catchup.value = it.data?.catchup?.toList()
                        episodes = it.data?.episodes?.toList()
                        // Monitoring and the coming-up list are refreshed only when the result
                        // carries episodes.
                        episodes?.toList()?.let { epids ->
                            startMonitoringForEpisodeChanges(epids)
                            generateEpisodesComingUp(epids)
                        }
                    }
                    else -> {
                        // Logs the exception when the result has one, otherwise only the message.
                        it.exception?.run {
                            e(this, "Problem loading schedule feed")
                        } ?: e("Problem loading schedule feed")
                    }
                }
            }
        }
    }

    fun isFourteenDaySchedule(): Boolean {
        // Compares the number of day entries in the map against 8.
        return dayToEpisodesMap.value?.size.isGreaterThan(8)
    }

    fun isScheduleEmpty(): Boolean {
        // A missing map counts as empty.
        return dayToEpisodesMap.value?.isEmpty() ?: true
    }

    fun startObservingComingUpEpisodes(observer: Observer<List<Episode>>) {
        // observeForever ignores lifecycles, so the observer stays attached until
        // stopObservingComingUpEpisodes is called.
        comingUpEpisodes.observeForever(observer)
    }

    fun startObservingCurrentEpisode(observer: Observer<Episode?>) {
        currentEpisode.observeForever(observer)
    }

    fun startObservingCurrentEpisodeProgress(observer: Observer<Int>) {
        currentEpisodeProgress.observeForever(observer)
        // Registering an observer also starts the progress ticker if none is running, and removing
        // the observer does not stop it.
        startEpisodeProgressTimer()
    }

    fun startObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>?>) {
        dayToEpisodesMap.observeForever(observer)
    }

    fun stopFeed() {
        // The LiveData holders keep their last values after the feed stops.
        feed?.stopFeed()
        feed = null
    }

    fun stopObservingComingUpEpisodes(observer: Observer<List<Episode>>) {
        comingUpEpisodes.removeObserver(observer)
    }

    fun stopObservingCurrentEpisode(observer: Observer<Episode?>) {
        currentEpisode.removeObserver(observer)
    }

    fun stopObservingCurrentEpisodeProgress(observer: Observer<Int>) {
        currentEpisodeProgress.removeObserver(observer)
    }

    fun stopObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>?>) {
        dayToEpisodesMap.removeObserver(observer)
    }

}
