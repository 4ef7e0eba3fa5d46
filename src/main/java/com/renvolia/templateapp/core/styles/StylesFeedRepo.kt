/*
 * Holds the app's current styles in a singleton and keeps them updated from a styles feed. init
 * builds an HTTP provider with basic-auth JSON headers, wraps it in a feed that loads from disk
 * before the network with the bundled styles.json as a resource, and starts a main-thread
 * coroutine that copies each successful result into styles. getStyle reads those styles and falls
 * back to a default style until one arrives, while cleanUp stops the feed and clears both fields.
 */
package com.renvolia.templateapp.core.styles

import app.config3.AppConfigReader
import app.feed.http.DefaultHeaderBuilder
import app.feed.http.FeedConfig as HttpFeedConfig
import app.feed.http.HttpFeedProvider
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.FeedIds
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import logging.Logger
import feed2.FeedConfig

object StylesFeedRepo {

    val defaultStyle = Styles.StyleDefault()
    var feed: StylesFeed? = null
        private set
    var styles: Styles? = null

    fun cleanUp() {
        // stopFeed has to run before feed is cleared, because it reaches the feed only through
        // this reference.
        stopFeed()
        feed = null
        styles = null
    }

    /**
     * DARK picks the dark style and every other type the light one; either falls back to
     * defaultStyle when styles is still null or lacks that entry.
     */
    fun getStyle(styleType: Startup.StyleType): Styles.Style =
        if (styleType == Startup.StyleType.DARK) styles?.dark ?: defaultStyle else styles?.light ?: defaultStyle

    fun init(config: AppConfigReader, username: String, password: String) {
        Logger.d(this, "init")
        val defaultHeaders = DefaultHeaderBuilder(
            basicAuthUsername = username,
            basicAuthPassword = password,
            contentType = "application/json"
        )

        val httpStylesFeedConfig = HttpFeedConfig(
            "StylesFeed",
            config.getValue("api", "styles") ?: "",
            FeedIds.styles,
            defaultHeaders
        )

        val stylesFeedProvider = HttpFeedProvider(httpStylesFeedConfig)
        val resourceFeedConfig = FeedConfig(
            loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK, provider = stylesFeedProvider,
            bundledResourceDescriptor = ResourceManager.resourceMap?.get("styles.json")
        )

        feed = StylesFeed(resourceFeedConfig)

        // Subscribe to the updates from the feed
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consumeEach { result ->
                if (result.successful == true) {
                    Logger.i(this, "Styles feed refreshed successfully")
                    styles = result.data
                } else {
                    val exception = result.exception
                    if (exception != null) {
                        Logger.e(exception, exception, "Problem loading styles feed")
                    } else {
                        Logger.e(this, "Problem loading styles feed")
                    }
                }
            }
        }
    }

    fun stopFeed() {
        feed?.stopFeed()
    }

}
