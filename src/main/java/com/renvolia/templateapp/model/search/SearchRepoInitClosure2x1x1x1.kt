package com.renvolia.templateapp.model.search

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the available search features for the given station.
 */
internal class SearchRepoInitClosure2x1x1x1(
    private val stationId: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Recomputes which search features show for the station captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SearchRepo.updateSearchFeatures(stationId)
    }
}
