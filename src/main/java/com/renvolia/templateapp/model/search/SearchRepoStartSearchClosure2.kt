/*
 * Gathers matches for one query from six sources through TemplateAppCore, one after another in the
 * order written. It then switches to the main dispatcher and passes them all to
 * publishSearchResults together.
 */
package com.renvolia.templateapp.model.search

import com.renvolia.templateapp.core.TemplateAppCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs every search source for the query, then publishes the results on the main thread
internal class SearchRepoStartSearchClosure2(
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val odSearchResult = TemplateAppCore.searchForODContent(query)
        // Only the podcast title search is narrowed by a station, using the id SearchRepo holds at
        // this moment.
        val odPodcastsSearchResult = TemplateAppCore.searchForODTitle(query, SearchRepo.stationId)
        val stationSearchResult = TemplateAppCore.searchForStation(query)
        val trackSearchResult = TemplateAppCore.searchForTracks(query)
        val rssSearchResult = TemplateAppCore.searchForRssContent(query)
        val youtubeSearchResult = TemplateAppCore.searchForYoutubeContent(query)

        // Publishing waits until all six searches have returned, so the lists and the found flag
        // change together in a single main-thread step.
        withContext(Dispatchers.Main) {
            publishSearchResults(odSearchResult,
                    odPodcastsSearchResult,
                    stationSearchResult,
                    trackSearchResult,
                    rssSearchResult,
                    youtubeSearchResult)
        }
    }
}
