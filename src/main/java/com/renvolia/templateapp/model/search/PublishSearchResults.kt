/*
 * Copies the results of one search, six lists of items each paired with an Int, into SearchRepo's
 * value holders. It then sets a flag saying whether any source matched, and asks SearchRepo to
 * refresh its search features for its current station.
 */
package com.renvolia.templateapp.model.search

import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.youtube.YouTubeItem

internal fun publishSearchResults(odSearchResult: List<Pair<Int, ODItem>>,
                                  odPodcastsSearchResult: List<Pair<Int, ODFeed>>,
                                  stationSearchResult: List<Pair<Int, Startup.Station>>,
                                  trackSearchResult: List<Pair<Int, NowPlaying>>,
                                  rssSearchResult: List<Pair<Int, NewsItem>>,
                                  youtubeSearchResult: List<Pair<Int, YouTubeItem>>) {
    SearchRepo.odSearchResult.value = odSearchResult
    SearchRepo.odPodcastsSearchResult.value = odPodcastsSearchResult
    SearchRepo.stationSearchResult.value = stationSearchResult
    SearchRepo.trackSearchResult.value = trackSearchResult
    SearchRepo.rssSearchResult.value = rssSearchResult
    SearchRepo.youtubeSearchResult.value = youtubeSearchResult
    // True when at least one of the six lists has an entry; a query that matches nothing in any
    // source leaves all six empty and sets false.
    SearchRepo.didFindSearchResult.value = odSearchResult.isNotEmpty()
            || odPodcastsSearchResult.isNotEmpty()
            || stationSearchResult.isNotEmpty()
            || trackSearchResult.isNotEmpty()
            || rssSearchResult.isNotEmpty()
            || youtubeSearchResult.isNotEmpty()
    // Called only after all seven values above are set, so anything it reads from SearchRepo
    // already holds this search's results.
    SearchRepo.updateSearchFeatures(SearchRepo.stationId)
}
