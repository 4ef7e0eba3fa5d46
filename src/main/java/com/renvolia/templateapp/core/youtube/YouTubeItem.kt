/*
 * Pairs a feed entry with the feed and feature that produced it.
 */
package com.renvolia.templateapp.core.youtube

import com.renvolia.templateapp.core.startup.Startup
import app.resources2.YouTubeFeedItem

class YouTubeItem(val item: YouTubeFeedItem, var feed: Startup.Station.Feed, val feature: Startup.Station.Feature)
