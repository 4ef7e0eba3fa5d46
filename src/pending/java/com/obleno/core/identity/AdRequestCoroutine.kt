/*
 * Gathers advertising identity, topics and watch data for an ad request URI and passes them to
 * QueryParamsBuilder. Cached advertising settings and topics start as async jobs in the caller's
 * scope while the watch opportunity info is read. The URI is then built on the main dispatcher.
 */
package com.obleno.core.identity

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ad.request.AdRequestUri

internal class AdRequestCoroutine(
    private val service: AdRequestUri,
    private val builder: Uri.Builder,
    private val onComplete: (Boolean) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        // Advertising id and topics are fetched concurrently while the watch info is queried
        val cachedAsync = scope.async { CachedAdvertisingFetcher().fetch() }
        val topicsAsync = scope.async { TopicsFetcher(service).fetch() }

        val (watchInfo, watchCapability) = service.watchOpportunityInfo()

        // Destructuring assumes Advertising yields id, limit flag and IFA type in that order.
        val (advertisingId, limitedAdTracking, ifaType) = cachedAsync.await()
        withContext(Dispatchers.Main) {
            // topicsAsync is passed in without being awaited. QueryParamsBuilder awaits it itself
            // after writing the identity parameters.
            QueryParamsBuilder(
                service, builder, advertisingId, limitedAdTracking,
                ifaType, topicsAsync, watchInfo, watchCapability, onComplete,
            ).build()
        }
    }
}
