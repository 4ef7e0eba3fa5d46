/*
 * Switches the app to another station: it stores the station id, clears content, re-initialises
 * the content repos from the cached startup data, then loads the station's initial feeds and
 * reports the outcome through an optional callback. getContentFeedsForStation yields a pair: the
 * first list is awaited before the callback fires, and the second list is loaded afterwards
 * without holding back the result. Both loads run in new Main-dispatcher coroutine scopes and
 * watch the channel from startFeedsAsync until every feed has finished.
 */
package com.renvolia.templateapp.core.stationchange

import android.content.SharedPreferences
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import feed2.Feed2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import logging.Logger

/**
 * appSettings is nullable; without it no station is stored and the switch is reported as failed.
 */
class DefaultStationChangeBehaviour(
    val appSettings: SharedPreferences?
) : StationChangeBehaviour {

    /** Load deferred content feeds if we have any to load */
    private fun handleDeferredContentFeeds(deferredFeeds: ArrayList<Feed2<out Any>>) {
        // Returns right away in both branches; any loading happens in a detached coroutine, so
        // callers never wait on these feeds.
        when {
            deferredFeeds.isEmpty() ->
                Logger.i(
                    this@DefaultStationChangeBehaviour,
                    "No template app deferred content feeds to load"
                )
            else -> {
                Logger.i(this@DefaultStationChangeBehaviour, "Loading deferred content feeds")
                CoroutineScope(Dispatchers.Main).launch {
                    val startFeedsOutput = startFeedsAsync(this, deferredFeeds)
                    val feedsDeferredSubscription = startFeedsOutput.channel.openSubscription()
                    // Each emission re-checks progress, and nothing happens until
                    // hasLoadedAllFeeds is true. The output is then muted and the outcome only
                    // logged, since no callback waits on deferred feeds.
                    feedsDeferredSubscription.consumeEach {
                        when {
                            startFeedsOutput.hasLoadedAllFeeds() -> {
                                // Mute this so we don't get any more callbacks
                                startFeedsOutput.mute()
                                when {
                                    !startFeedsOutput.haveAllFeedsLoadedSuccessfully() ->
                                        Logger.i(
                                            startFeedsOutput, "Not all template app " +
                                                    "deferred content feeds were able to load"
                                        )
                                    else ->
                                        Logger.i(
                                            startFeedsOutput, "Template app deferred content " +
                                                    "feeds loaded successfully"
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Call back failure and load feeds */
    private fun loadFeedsAndReportFailure(callback: ((Boolean) -> Unit)?, stationId: String) {
        // The callback runs first, so a caller learns the result before the deferred feeds start
        // loading.
        callback?.invoke(false)
        // Station has changed, we need to load the appropriate content feeds async
        handleDeferredContentFeeds(TemplateAppCore.getContentFeedsForStation(stationId).second)
    }

    /** Call back success and load feeds */
    private fun loadFeedsAndReportSuccess(callback: ((Boolean) -> Unit)?, stationId: String) {

        callback?.invoke(true)

        // Station has changed, we need to load the appropriate content feeds async
        handleDeferredContentFeeds(TemplateAppCore.getContentFeedsForStation(stationId).second)

    }

    override fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)?) {
        // With no preferences the method stops here: nothing is saved or cleared, the callback
        // receives false, and the deferred feeds still start.
        appSettings ?: kotlin.run {
            loadFeedsAndReportFailure(callback, stationId)
            return
        }

        // Station has changed, save the current stationId
        StartupFeedRepo.setCurrentStationId(stationId, appSettings)

        // Clear all content
        TemplateAppCore.clearContent()
        // If no startup data is cached, these four repos are skipped and not re-initialised.
        StartupFeedRepo.startup?.let { startup ->
            ODFeedRepo.init(startup)
            NewsFeedRepo.init(startup)
            YouTubeFeedRepo.init(startup)
            SocialFeedRepo.init(startup)
        }

        TemplateAppCore.initOnAirFeatures(StartupFeedRepo.getCurrentCyreZo())

        // Only the first list of the pair is awaited here; the second is loaded later by the
        // report helpers.
        val feeds = TemplateAppCore.getContentFeedsForStation(stationId).first

        when {
            // Example: an empty first list calls back true synchronously on the caller's thread,
            // then starts the deferred feeds.
            feeds.isEmpty() -> {
                // No feeds to load initially
                Logger.i(
                    this@DefaultStationChangeBehaviour,
                    "No template app content feeds to load, initialisation complete"
                )
                loadFeedsAndReportSuccess(callback, stationId)
            }
            // We have some feeds to load initially
            else -> {
                Logger.i(
                    this@DefaultStationChangeBehaviour,
                    "Loading template app content feeds..."
                )
                CoroutineScope(Dispatchers.Main).launch {
                    val startFeedsOutput = startFeedsAsync(this, feeds)
                    val receiveChannel = startFeedsOutput.channel.openSubscription()
                    // With three initial feeds, earlier emissions are ignored. On the emission
                    // where all three are done, the subscription is cancelled, and a failure in
                    // any one of them makes the callback receive false; otherwise it receives
                    // true.
                    receiveChannel.consumeEach {
                        when {
                            startFeedsOutput.hasLoadedAllFeeds() -> {
                                // Stop receiving callback...
                                receiveChannel.cancel()
                                Logger.i(
                                    startFeedsOutput,
                                    "Template app content Feeds finished loading"
                                )
                                when {
                                    !startFeedsOutput.haveAllFeedsLoadedSuccessfully() -> {
                                        Logger.i(
                                            startFeedsOutput, "Not all template app " +
                                                    "content feeds were able to load"
                                        )
                                        // A failed initial load still starts the deferred feeds
                                        // through the failure helper.
                                        loadFeedsAndReportFailure(callback, stationId)
                                    }
                                    else -> {
                                        Logger.i(
                                            startFeedsOutput, "Template app content" +
                                                    " feeds loaded successfully"
                                        )
                                        loadFeedsAndReportSuccess(callback, stationId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
