/*
 * Runs as a suspend function on a coroutine scope and reads every result from a subscription to
 * the news feed until that channel closes. consume cancels the subscription when the loop ends or
 * throws. Each successful result with data becomes a list that goes to NewsFeedRepo twice for this
 * feature and feed id pair, first to build the items map and then the sorted map. Failed results
 * are only logged.
 */
package com.renvolia.templateapp.core.news

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import logging.Logger

internal class NewsFeedRepoCreateFeedClosure(private val newsFeed: NewsFeed,
                                             private val featureTitle: String?,
                                             private val feedTitle: String?,
                                             private val featureId: String,
                                             private val feedId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = newsFeed.openSubscription().consume {
        for (res in this) {
            // A null successful flag counts as failure and falls through to the else branch.
            if (res.successful == true) {
                Logger.i(scope, "$featureTitle : $feedTitle NewsFeed refreshed successfully")
                val rssList = res.data?.toList()
                if (rssList != null) {
                    Logger.d(rssList, "num of items : ${rssList.size}")
                    NewsFeedRepo.generateFeatureNewsItemsMap(featureId, feedId, rssList)
                    NewsFeedRepo.generateFeatureSortedNewsItemsMap(featureId, feedId, rssList)
                }
            } else {
                res.exception.let { exception ->
                    if (exception != null) {
                        Logger.e(exception, exception, "Problem loading $featureTitle : $feedTitle NewsFeed")
                    } else {
                        Logger.e(scope, "Problem loading $featureTitle : $feedTitle NewsFeed")
                    }
                }
            }
        }
    }
}
