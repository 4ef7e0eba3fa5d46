/*
 * Process-wide holder for one TracksFeedHelper that turns the station's tracks feed into
 * NowPlaying data. init builds the helper from the feature URL, the player and a factory, then
 * assigns it. Until init has built it, or when the feature has no URL, each accessor returns null
 * or an empty list and each start or stop call does nothing. Callers read the current track and
 * the recently played lists directly or through observers, which they must pair with the matching
 * stop call.
 */
package com.renvolia.templateapp.core.tracks

import androidx.lifecycle.Observer
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.feed.tracks.TracksFeedHelper
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import logging.Logger
import java.net.MalformedURLException
import java.net.URL

object TracksFeedRepo {

    /**
     * Set only by init, and replaced by any later init call.
     */
    private var helper: TracksFeedHelper<TracksResponse, NowPlaying>? = null
    /**
     * A single listener instance, so every registration passes the same object to Player.
     */
    private val trackPreviewCompleteListener = TrackPreviewCompleteListener()

    fun clearDown() {
        helper?.clearDown()
    }

    fun getCurrentNowPlaying(): NowPlaying? = helper?.getCurrentNowPlaying()

    fun getFeed() = helper?.feed

    fun getRecentlyPlayedList(): List<NowPlaying> {
        return helper?.getRecentlyPlayedList() ?: listOf()
    }

    fun getRecentlyPlayedObservableList() = helper?.getRecentlyPlayedObservableList()

    fun getRecentlyPlayedPlusNowPlayingList(): List<NowPlaying> {
        return helper?.getRecentlyPlayedPlusNowPlayingList() ?: listOf()
    }

    fun getRecentlyPlayedPlusNowPlayingObservableList() =
        helper?.getRecentlyPlayedPlusNowPlayingObservableList()

    fun init(
        tracksFeature: Startup.Station.Feature,
        player: PlayerController,
        useViewProps: Boolean
    ) {
        Logger.d(this, "init")

        // Without a URL no helper is created and the repo stays inert.
        val tracksUrl = tracksFeature.url ?: return
        // If the URL cannot be parsed, the raw string is used without dynamic parameters.
        val url = try {
            URL(tracksUrl).applyDynamicParameters()
        } catch (e: MalformedURLException) {
            Logger.w(this, e, "Could not apply dynamic url parameters")
            tracksUrl
        }

        val feedConfig = FeedConfig(
            feedName = "TracksFeed",
            url = url
        )
        TracksFeedHelper<TracksResponse, NowPlaying>().also {
            helper = it
            // Metadata sync follows the feature flag, and useViewProps tells the factory whether
            // the stream carries in-stream ads.
            it.init(
                syncOnAllStreamsMetaData = tracksFeature.enableMetadataSync,
                player = player,
                factory = TATracksFeedFactory(hasInStreamAds = useViewProps),
                feedProvider = HttpFeedProvider(feedConfig)
            )
        }
    }

    fun startFeedImmediate() {
        helper?.startFeedImmediate()
    }

    fun startObservingCurrentNowPlaying(observer: Observer<in NowPlaying>) {
        helper?.startObservingCurrentNowPlaying(observer)
    }

    fun startObservingRecentlyPlayedList(observer: Observer<List<NowPlaying>>) {
        helper?.startObservingRecentlyPlayedList(observer)
    }

    fun startObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<NowPlaying>>) {
        helper?.startObservingRecentlyPlayedPlusNowPlayingList(observer)
    }

    fun stopObservingCurrentNowPlaying(observer: Observer<in NowPlaying>) {
        helper?.stopObservingCurrentNowPlaying(observer)
    }

    fun stopObservingRecentlyPlayedList(observer: Observer<List<NowPlaying>>) {
        helper?.stopObservingRecentlyPlayedList(observer)
    }

    fun stopObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<NowPlaying>>) {
        helper?.stopObservingRecentlyPlayedPlusNowPlayingList(observer)
    }

    fun trackPreviewDidStartWhileStationWasPlaying() {
        // Adds the shared completion listener to the global Player's event listeners.
        Player.addPlayerEventListener(trackPreviewCompleteListener)
    }

}
