/*
 * A factory with one abstract method, whose type parameters tie the created feed's response type
 * TR to its track type TT.
 */
package com.renvolia.framework.feed.tracks

import feed2.FeedConfig
import feed2.FeedProvider
import feed2.FeedTrack
import feed2.FeedTracksResponse

/**
 * Creates the [TracksFeed] that [TracksFeedHelper] polls; the helper calls create again each
 * time it (re)initialises its feed.
 */
abstract class TracksFeedFactory<TR : FeedTracksResponse<TT>, TT : FeedTrack> {

    abstract fun create(tracksFeedConfig: FeedConfig, tracksFeedProvider: FeedProvider<*>): TracksFeed<TR>

}
