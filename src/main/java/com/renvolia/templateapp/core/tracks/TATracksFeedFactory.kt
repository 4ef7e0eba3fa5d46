/*
 * Creates TATracksFeed instances for the framework, passing on the given config and the
 * hasInStreamAds flag that decides whether spot tracks are kept.
 */
package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.feed.tracks.TracksFeed
import com.renvolia.framework.feed.tracks.TracksFeedFactory
import feed2.FeedConfig
import feed2.FeedProvider

class TATracksFeedFactory(val hasInStreamAds: Boolean): TracksFeedFactory<TracksResponse, NowPlaying>() {
    override fun create(
        tracksFeedConfig: FeedConfig,
        tracksFeedProvider: FeedProvider<*>
    ): TracksFeed<TracksResponse> {
        return TATracksFeed(tracksFeedConfig, hasInStreamAds)
    }
}
