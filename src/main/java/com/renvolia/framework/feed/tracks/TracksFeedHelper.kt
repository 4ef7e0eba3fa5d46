/*
 * Keeps a current track, a recently played list and a combined "now playing plus recently played"
 * list in step with a polled track feed and the player's stream metadata. init stores the player,
 * factory and provider, builds a network-only FeedConfig and registers for player events; polling
 * then runs through startTicker, whose ticks call startFeed to build a fresh feed. The first
 * result from each feed reaches handleFeedResult on the main thread. There the tracks are sorted,
 * and the current track is chosen either by matching the normalized stream title and artist or by
 * playback time. The lists are then published and the next poll is scheduled from the chosen
 * track's end or start time. clearDown stops polling and empties all state.
 */
package com.renvolia.framework.feed.tracks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import app.util.time.toTimeAsString
import feed2.FeedConfig
import feed2.FeedProvider
import feed2.FeedResult
import feed2.FeedTrack
import feed2.FeedTracksResponse
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import player.core.PlayerEventListener

class TracksFeedHelper<TR : FeedTracksResponse<TT>, TT : FeedTrack> : PlayerEventListener {

    companion object

    /**
     * Result of one resolution pass; only resolveTracksForTime fills nextTrack, so selections from
     * the title/artist match always carry a null nextTrack.
     */
    class TrackSelection<TT : FeedTrack>(
        val recentlyPlayedTracks: List<TT>? = null,
        val currentTrack: TT? = null,
        val nextTrack: TT? = null
    )

    private var factory: TracksFeedFactory<TR, TT>? = null
    var feed: TracksFeed<TR>? = null
        private set
    private var feedConfig: FeedConfig? = null
    private var feedProvider: FeedProvider<*>? = null

    private var player: PlayerController? = null
    private var title: String? = null
    private var artist: String? = null

    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * Starts as false, but init overwrites it with its argument (default null); null makes
     * isSyncOnStreamMetaDataEnabled defer to the current TracksStreamBearer.
     */
    private var syncOnStreamMetaData: Boolean? = false

    /**
     * currentNowPlaying is assigned directly and so must be written on the main thread; the two
     * recently played lists are updated with postValue and reach observers asynchronously.
     */
    private val currentNowPlaying = MutableLiveData<TT>()
    private val allTracks         = MutableLiveData<List<TT>>()
    private val recentlyPlayedList = MutableLiveData<List<TT>>()
    private val recentlyPlayedPlusNowPlayingList = MutableLiveData<List<TT>>()

    /**
     * Keeps only ASCII letters, digits and spaces; applied to both the player metadata and the
     * feed titles so the two sides compare in the same form, e.g. "AC/DC" becomes "ACDC".
     */
    private val nonAlphanumericRegex = "[^A-Za-z0-9 ]".toRegex()

    /**
     * Fallback poll period, replaced by init's defaultUpdateInterval; used when no current or next
     * track is known and after a failed load.
     */
    private var defaultUpdateIntervalMs = 30000L

    /**
     * Delay until the next poll: the current track's end, else the next track's start, shifted by
     * the stream delay and measured from feed time, never under 1000 ms. Example: endTimeMs =
     * feedTime + 45000 with feedDelay 5000 gives 50000; an end already 3 s in the past gives 1000.
     */
    @Suppress("KotlinConstantConditions")
    private fun calculateFeedUpdateIntervalMs(currentNowPlaying : TT?, nextTrack: TT?, feedTime : Long, feedDelay : Long) : Long {

        Logger.d(this, "calculateFeedUpdateIntervalMs")
        Logger.d(this, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

        val pollInterval = if (currentNowPlaying != null) {
            // start polling next feed when the current track ends plus/minus any delay & time difference between devices
            val poll = (currentNowPlaying.endTimeMs + feedDelay - feedTime).coerceAtLeast(1000L)
            Logger.d(this, "Current track found (${currentNowPlaying})")
            Logger.d(this, "End Time : ${Date(currentNowPlaying.endTimeMs).toTimeAsString(format = "HH:mm:ss")}")
            Logger.d(this, "Feed delay is : ${readFeedDelayMs()} ms")
            Logger.d(this, "next poll at ${Date(System.currentTimeMillis() + poll).toTimeAsString(format = "HH:mm:ss")}")
            poll
        } else {
            if (nextTrack != null) {
                // start poll to see if the current track will have updated when the next track starts plus/minus any delay & time difference between devices
                val poll = (nextTrack.startTimeMs + feedDelay - feedTime).coerceAtLeast(1000L)
                Logger.d(this, "No current track but next track found (${nextTrack})")
                Logger.d(this, "Start Time : ${Date(nextTrack.startTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                Logger.d(this, "Feed delay is : ${readFeedDelayMs()} ms")
                Logger.d(this, "next poll at ${Date(System.currentTimeMillis() + poll).toTimeAsString(format = "HH:mm:ss")}")
                poll
            } else {
                Logger.d(this, "No current track or next track, next poll is default ${defaultUpdateIntervalMs} ms at ${
                    Date(System.currentTimeMillis() + defaultUpdateIntervalMs).toTimeAsString(format = "HH:mm:ss")
                }")
                defaultUpdateIntervalMs
            }
        }

        Logger.d(this, "#######################################################")

        return pollInterval
    }

    /**
     * Only a TracksStreamBearer carries a feed delay; any other bearer, or no player, gives 0.
     */
    private fun readFeedDelayMs() : Long {
        return player?.currentBearer?.let { bearer ->
            if (bearer is TracksStreamBearer) {
                bearer.streamTrackFeedDelay
            } else {
                0L
            }
        } ?: 0L
    }

    /**
     * Prefers the server time reported with the feed result so device clock drift does not shift
     * track matching; falls back to the local clock when absent.
     */
    private fun getServerTimeMs(httpServerTime : Long?) : Long = httpServerTime ?: System.currentTimeMillis()
    /**
     * The point in the feed's timeline the listener is hearing, e.g. server time 100000 with a
     * 10000 ms delay resolves tracks at 90000.
     */
    private fun getPlaybackTimeMs(httpServerTime : Long?) : Long = getServerTimeMs(httpServerTime) - getFeedDelayMs()
    private fun getFeedDelayMs() : Long = readFeedDelayMs()

    private fun restartPollingAtDefaultInterval() {
        startTicker(defaultUpdateIntervalMs)
    }

    /**
     * Runs on the main thread from initFeed's consumer. A missing response yields an empty list,
     * which still clears the published lists and schedules a poll through syncByTime. A metadata
     * match is tried first and time-based sync is the fallback, so both paths end by calling
     * startTicker.
     */
    private fun handleFeedResult(result: FeedResult<TR>) {
        val tracks : List<TT> = result.data?.tracks?.toList()
                ?.sortedWith(TrackComparator<TT>()) ?: ArrayList()
        allTracks.value = tracks

        val feedTitle = title
        val feedArtist = artist

        val currentNowPlaying = if (isSyncOnStreamMetaDataEnabled() && !feedTitle.isNullOrEmpty() && !feedArtist.isNullOrEmpty()) {
            Logger.d(this, "Sync on meta data enabled and have title and artist, attempting to sync")
            val playing = syncByStreamMetaData(feedTitle, feedArtist, tracks, result.httpServerTime)

            if (playing != null) {
                playing
            } else {
                Logger.d(this, "No track found during sync, falling back to time based sync")
                syncByTime(tracks, result.httpServerTime)
            }
        } else {
            Logger.d(this, "Sync on meta data disabled or title and/or artist is empty, syncing on time instead")
            syncByTime(tracks, result.httpServerTime)
        }

        setCurrentNowPlaying(currentNowPlaying)
    }

    /**
     * Each call replaces feed with a new instance. The consumer runs on the main thread so
     * LiveData.value can be set there. It cancels the subscription after the first event, so each
     * feed delivers at most one result. A failed load restarts polling at the default interval
     * instead of a computed one.
     */
    private fun initFeed(factory: TracksFeedFactory<TR, TT>, feedConfig: FeedConfig, feedProvider: FeedProvider<*>) {
        feed = factory.create(feedConfig, feedProvider)
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.let { rc ->
                rc.consumeEach { evt ->
                    if (evt.successful == true) {
                        Logger.i(this, "Tacks feed refreshed successfully")
                        handleFeedResult(evt)
                    } else {
                        evt.exception?.let {
                            Logger.e(it, it, "Problem loading tracks feed")
                        } ?: Logger.e(this, "Problem loading tracks feed")
                        restartPollingAtDefaultInterval()
                    }
                    rc.cancel()
                }
            }
        }
    }

    /**
     * A track is current when time falls inside [startTimeMs, endTimeMs], inclusive at both ends.
     * If several overlap, the one with the latest start is kept and an earlier-starting candidate
     * goes to recently played. The next track is the one with the smallest positive start gap, and
     * on a tie the first seen wins. Tracks ended before time go to recently played, in input
     * order.
     */
    private fun resolveTracksForTime(time : Long, nowPlayingList: List<TT>): TrackSelection<TT> {

        val recentlyPlayedList = mutableListOf<TT>()
        var currentNowPlaying: TT? = null
        var millisecondsUntilNextTrack = Long.MAX_VALUE
        var nextTrack: TT? = null

        Logger.d(this, "resolveTracksForTime ${Date(time).toTimeAsString(format = "HH:mm:ss")}")
        Logger.d(this, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

        for (nowPlaying in nowPlayingList) {

            Logger.d(this, "Resolving track : $nowPlaying")

            // find the current track
            if (nowPlaying.startTimeMs <= time && nowPlaying.endTimeMs >= time) {
                Logger.d(this, "--Track is current track")
                Logger.d(this, "--End Time : ${Date(nowPlaying.endTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                currentNowPlaying?.let {
                    Logger.d(it, "--But current track already exists?!, checking if track is more recent")
                    // if this track started before our current now playing, add this track to the recently played list
                    if (nowPlaying.startTimeMs < it.startTimeMs) {
                        Logger.d(it, "--Track is older, adding to recently played")
                        recentlyPlayedList.add(nowPlaying)
                    } else {
                        Logger.d(it, "--Track is more recent, is new current track")
                        currentNowPlaying = nowPlaying
                    }
                } ?: run {
                    // we don't have a current now playing, set this one as now playing
                    currentNowPlaying = nowPlaying
                }
            }
            // find any upcoming track
            else if (nowPlaying.startTimeMs > time) {
                // get the milliseconds until the next track starts
                // this tells you how far from this track start relative to the current time
                val nowPlayingStartDiff = nowPlaying.startTimeMs - time

                // is this track sooner than the previous upcoming track
                if (nowPlayingStartDiff < millisecondsUntilNextTrack) {
                    Logger.d(this, "--Track is coming up")
                    Logger.d(this, "--Start Time : ${Date(nowPlaying.startTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                    millisecondsUntilNextTrack =
                            nowPlayingStartDiff.also { nextTrack = nowPlaying }
                }
            }

            // Checked separately from the branches above because a track that ended before time
            // matches neither.
            if (nowPlaying.endTimeMs < time) {
                Logger.d(this, "--Track was played recently")
                recentlyPlayedList.add(nowPlaying)
            }
        }

        Logger.d(this, "#######################################################")

        return TrackSelection(
                recentlyPlayedTracks = recentlyPlayedList,
                currentTrack = currentNowPlaying,
                nextTrack = nextTrack
        )
    }

    /**
     * Both names arrive already normalized by playerEventReceived; feed titles and artists are
     * trimmed and normalized here before comparing. Among matches, the last one in the list that
     * has not yet ended by the local clock wins.
     */
    private fun findCurrentTrackByTitleAndArtist(title: String, artist: String, nowPlayingList: List<TT>): TrackSelection<TT> {
        var currentTrack: TT? = null
        val recentlyPlayedList = mutableListOf<TT>()
        for (evt in nowPlayingList) {
            evt.title?.trim()?.replace(nonAlphanumericRegex, "")?.let { newTitle ->
                if (newTitle == title) {
                    evt.artist?.trim()?.replace(nonAlphanumericRegex, "")?.let {
                        if (it == artist && evt.endTimeMs >= System.currentTimeMillis()) {
                            currentTrack = evt
                        }
                    }
                }
            }
        }

        // add these tracks to the recently played list
        for (evt in nowPlayingList) {
            // With a match, recently played means ending before the match ends; without one it
            // means ending before the local current time.
            currentTrack?.let { ntp ->
                if (evt.endTimeMs < ntp.endTimeMs) {
                    recentlyPlayedList.add(evt)
                }
            } ?: run {
                if (evt.endTimeMs < System.currentTimeMillis()) {
                    recentlyPlayedList.add(evt)
                }
            }
        }

        return TrackSelection(
                recentlyPlayedTracks = recentlyPlayedList,
                currentTrack = currentTrack
        )
    }

    /**
     * Skips equal values so observers are not notified again when a poll resolves the same track.
     */
    private fun setCurrentNowPlaying(nowPlaying : TT?) {
        if (nowPlaying == currentNowPlaying.value) return
        currentNowPlaying.value = nowPlaying
    }

    /**
     * Suspends until the started feed's channel closes. Because the ticker loop calls this, the
     * next tick is not taken until the current round has drained. stopFeed runs first so only one
     * feed is active per round.
     */
    internal suspend fun startFeed(factory: TracksFeedFactory<TR, TT>, feedConfig: FeedConfig, feedProvider: FeedProvider<*>, scope : CoroutineScope) {
        stopFeed()
        initFeed(factory, feedConfig, feedProvider)
        feed?.startFeedAsync(scope)?.openSubscription()?.let { rc ->
            rc.consumeEach { evt ->
                // drain the channel until it closes
            }
        }
    }

    /**
     * The polling loop runs on Dispatchers.IO and ends at the next tick once factory, feedConfig
     * or feedProvider is null, as happens after clearDown nulls feedConfig.
     */
    private fun startTicker(intervalMs : Long) {
        stopTicker()
        // The ticker fires first after intervalMs and then every intervalMs. Each tick restarts
        // the feed, whose result in turn calls startTicker again with a fresh interval. This stops
        // any earlier ticker first, so only one polling loop runs at a time.
        ticker(intervalMs, intervalMs).also {
            tickerChannel = it
        }.let { tc ->
            CoroutineScope(Dispatchers.IO).launch {
                for (tick in tc) {
                    val feedFactory = factory ?: break
                    val config = feedConfig ?: break
                    val provider = feedProvider ?: break
                    startFeed(feedFactory, config, provider, this)
                }
            }
        }
    }

    /**
     * Cancelling the channel ends the for-loop in the ticker coroutine, so no further feed rounds
     * start from it.
     */
    internal fun stopTicker() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    /**
     * An explicit value from init wins; null falls back to the bearer's own setting, and with no
     * player or a non-tracks bearer the result is false.
     */
    private fun isSyncOnStreamMetaDataEnabled(): Boolean {
        return (syncOnStreamMetaData ?: player?.currentBearer?.let {
            it is TracksStreamBearer && it.syncOnStreamMetaData()
        } ?: false)
    }

    /**
     * Attempts to find a track matching the stream title and artist from stream meta data.
     * Returns null if no matching track is found.
     * */
    private fun syncByStreamMetaData(currentTitle: String, currentArtist: String, nowPlayingList: List<TT>, httpServerTime: Long?): TT? {
        // Lists and the next poll are published only when a match exists. On null,
        // handleFeedResult falls through to syncByTime, which publishes and schedules instead. The
        // poll interval here always comes from the matched track's end, since nextTrack is null.
        return findCurrentTrackByTitleAndArtist(currentTitle, currentArtist, nowPlayingList).let {
            it.currentTrack?.let { nowPlaying ->

                val recentlyPlayed = it.recentlyPlayedTracks ?: listOf()
                recentlyPlayedList.postValue(recentlyPlayed)
                recentlyPlayedPlusNowPlayingList.postValue(listOf(nowPlaying) + recentlyPlayed)

                startTicker(
                        calculateFeedUpdateIntervalMs(
                                currentNowPlaying = it.currentTrack,
                                nextTrack = it.nextTrack,
                                feedTime = getServerTimeMs(httpServerTime),
                                feedDelay = readFeedDelayMs()
                        )
                )
            }

            it.currentTrack
        }
    }

    /**
     * Attempts to find a current track by syncing on playback time against known tracks, syncOnStreamMetaData is ignored
     * */
    private fun syncByTime(nowPlayingList: List<TT>, httpServerTime: Long?): TT? {
        // Unlike the metadata path, this always publishes both lists and always schedules the next
        // poll, even when no current track is found.
        return resolveTracksForTime(getPlaybackTimeMs(httpServerTime), nowPlayingList).let {
            val recentlyPlayed = it.recentlyPlayedTracks ?: listOf()
            recentlyPlayedList.postValue(recentlyPlayed)
            it.currentTrack?.let { nowPlaying ->
                // prepend the current now playing to the recently played tracks
                recentlyPlayedPlusNowPlayingList.postValue(listOf(nowPlaying) + recentlyPlayed)
            } ?: run {
                recentlyPlayedPlusNowPlayingList.postValue(recentlyPlayed)
            }

            startTicker(
                    calculateFeedUpdateIntervalMs(
                            currentNowPlaying = it.currentTrack,
                            nextTrack = it.nextTrack,
                            feedTime = getServerTimeMs(httpServerTime),
                            feedDelay = readFeedDelayMs()
                    )
            )

            it.currentTrack
        }
    }

    /**
     * The ticker is stopped first so no tick can start a new round while state is being cleared.
     * The player listener is removed before player is nulled. factory and feedProvider are kept,
     * but with feedConfig null any later tick ends its loop.
     */
    fun clearDown() {
        stopTicker()
        stopFeed()
        player?.removePlayerEventListener(this)
        setCurrentNowPlaying(null)
        allTracks.value = null
        currentNowPlaying.value = null
        recentlyPlayedList.value = null
        recentlyPlayedPlusNowPlayingList.value = null
        feed = null
        player = null
        feedConfig = null
        artist = null
        title = null
    }

    fun getCurrentNowPlaying(): TT? = currentNowPlaying.value

    /**
     * Empty until the first sync posts a value, or after clearDown.
     */
    fun getRecentlyPlayedList(): List<TT> = recentlyPlayedList.value ?: listOf()

    fun getRecentlyPlayedObservableList(): MutableLiveData<List<TT>> = recentlyPlayedList

    fun getRecentlyPlayedPlusNowPlayingList(): List<TT> = recentlyPlayedPlusNowPlayingList.value ?: listOf()

    fun getRecentlyPlayedPlusNowPlayingObservableList(): MutableLiveData<List<TT>> = recentlyPlayedPlusNowPlayingList

    /**
     * Must run before startFeedImmediate, since the ticker loop stops when factory, feedConfig or
     * feedProvider is missing. initFeed here creates the first feed and its subscription, but no
     * polling starts until startTicker is called.
     */
    fun init(syncOnAllStreamsMetaData: Boolean? = null, player: PlayerController, factory: TracksFeedFactory<TR, TT>, feedProvider: FeedProvider<*>, defaultUpdateInterval: Long = 30000L) {
        Logger.d(this, "init")
        defaultUpdateIntervalMs = defaultUpdateInterval
        this.player = player
        syncOnStreamMetaData = syncOnAllStreamsMetaData

        this.factory = factory
        this.feedConfig = FeedConfig(loadingStrategy = LoadingStrategy.NETWORK_ONLY, provider = feedProvider).also {
            initFeed(factory, it, feedProvider)
        }
        this.feedProvider = feedProvider

        player.addPlayerEventListener(this)
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.METADATA -> {
                // Expects metadata shaped "Artist - Title". Only an exact two-part split sets the
                // fields; e.g. "ACDC - Back In Black" gives artist "ACDC" and title "Back In
                // Black". Any other shape leaves both null, which disables metadata sync until the
                // next event.
                val newTitle = evt.data?.getString("metadata_title")
                val oldTitle = title
                val oldArtist = artist

                if (newTitle != null) {
                    title = null
                    artist = null
                    val splits = newTitle.split(" - ")
                    if (splits.size == 2) {
                        title = splits[1].trim().replace(nonAlphanumericRegex, "")
                        artist = splits[0].trim().replace(nonAlphanumericRegex, "")

                        // An immediate poll happens only when both artist and title differ from
                        // the previous values; a change to just one waits for the scheduled poll.
                        if (oldArtist != artist && oldTitle != title) {
                            // force an update of the feed immediately
                            startFeedImmediate()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Replaces any running ticker; a zero interval means the first tick is not delayed, and the
     * feed's result then schedules the following poll through startTicker.
     */
    fun startFeedImmediate() {
        startTicker(0L)
    }

    /**
     * observeForever is not tied to a lifecycle, so each observer stays registered until the
     * matching stop method is called.
     */
    fun startObservingCurrentNowPlaying(observer : Observer<in TT>) {
        currentNowPlaying.observeForever(observer)
    }

    fun startObservingRecentlyPlayedList(observer : Observer<List<TT>>) {
        recentlyPlayedList.observeForever(observer)
    }

    fun startObservingRecentlyPlayedPlusNowPlayingList(observer : Observer<List<TT>>) {
        recentlyPlayedPlusNowPlayingList.observeForever(observer)
    }

    /**
     * Stops only the current feed; the ticker keeps running and its next tick starts a new feed,
     * so use stopTicker or clearDown to halt polling.
     */
    fun stopFeed() {
        feed?.stopFeed()
    }

    fun stopObservingCurrentNowPlaying(observer : Observer<in TT>) {
        currentNowPlaying.removeObserver(observer)
    }

    fun stopObservingRecentlyPlayedList(observer : Observer<List<TT>>) {
        recentlyPlayedList.removeObserver(observer)
    }

    fun stopObservingRecentlyPlayedPlusNowPlayingList(observer : Observer<List<TT>>) {
        recentlyPlayedPlusNowPlayingList.removeObserver(observer)
    }
}
