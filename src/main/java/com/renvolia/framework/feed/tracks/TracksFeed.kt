package com.renvolia.framework.feed.tracks

import com.renvolia.framework.feed.Feed
import feed2.FeedConfig
import feed2.FeedTracksResponse

/**
 * A feed whose data is a list of tracks. Loading, subscriptions and stopping come from [Feed];
 * a subclass parses the provider's response into its [FeedTracksResponse] in onParseData.
 */
abstract class TracksFeed<TR : FeedTracksResponse<*>>(feedConfig: FeedConfig) : Feed<TR>(feedConfig)
