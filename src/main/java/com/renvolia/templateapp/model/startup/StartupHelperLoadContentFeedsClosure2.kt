/*
 * Loads a supplied list of content feeds in the caller's coroutine scope and, once every feed is
 * consumed while the app is still uninitialised, disposes the evaluator and logs whether all of
 * them loaded. Feed failures are only logged, so station initialisation for the given station id
 * goes ahead either way.
 */
package com.renvolia.templateapp.model.startup

import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.App
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import feed2.Feed2

class StartupHelperLoadContentFeedsClosure2(
    private val feeds: ArrayList<Feed2<out Any>>,
    private val appInstance: App.AppSession,
    private val helper: StartupHelper,
    private val stationId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val evaluateFeeds = startFeedsAsync(
            scope,
            feeds
        ) // Set us up the feeds


        evaluateFeeds.openSubscription {
                if (evaluateFeeds.hasConsumedAllFeeds() && !appInstance.isInitialised) { // all feeds are in and the app has not been initialised yet

                    evaluateFeeds.dispose()

                    Logger.i(evaluateFeeds, "Template app content Feeds finished loading")

                    if (!evaluateFeeds.haveAllFeedsLoadedSuccessfully()) {
                        Logger.i(evaluateFeeds, "Not all template app content feeds were able to load")
                    } else {
                        Logger.i(
                                evaluateFeeds,
                                "Template app content feeds loaded successfully"
                        )
                    }

                    // Station initialisation is deferred into the consent repo's ready callback,
                    // so it runs only after consent setup has finished.
                    helper.cmpRepo.waitForCMPToInit {
                        helper.initialiseStation(appInstance, stationId)
                    }

                }
            }
    }
}
