/*
 * Loads a bundled feed through the real resource and feed stack, with a MockWebServer standing in
 * for the host. The shipped descriptor for the config feed is looked up, and a lastModified value
 * is set on it. The server answers 304, and the test checks that the request carried that value as
 * If-Modified-Since. It also checks that the result is successful and holds data read from the
 * copy in res/raw.
 */
package com.renvolia.framework.resource

import android.app.Application
import app.feed.http.ContextHolder
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.R
import feed.xml.ConfigFeed
import feedmanager.FeedManagerConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bundled resources: ResourceManager reads the shipped resource map, and a feed given its
 * bundled descriptor (as App.init gives the config feed "android_config.xml") asks the server
 * with the bundled copy's date; a 304 answer is served from the copy shipped in res/raw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundledResourceFeedTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `a bundled feed is asked for changes since its shipped copy and falls back to it`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // ResourceManager, ContextHolder and Feed are all initialised before the descriptor is
        // looked up and the feed is built.
        ResourceManager.init(app)
        ContextHolder.init(app)
        Feed.init(app)
        // Both the map and the entry must exist; a missing one throws a NullPointerException here.
        val descriptor = ResourceManager.resourceMap!!["android_config.xml"]!!
        assertEquals("android_config.xml", descriptor.name)
        // This value is what the request must carry as If-Modified-Since.
        descriptor.lastModified = "Mon, 07 Dec 2026 10:00:00 GMT"
        // A 304 has no body, so any data in the result can only come from the shipped copy.
        server.enqueue(MockResponse().setResponseCode(304))
        server.start()

        // NETWORK_ONLY still yields data here, because the 304 is answered from the bundled raw
        // resource.
        val result = ConfigFeed(
            FeedManagerConfig(
                feedProvider = HttpFeedProvider(
                    FeedConfig(feedName = "ConfigFeed", url = server.url("/android_config.xml").toString(), res = R.raw.android_config)
                ),
                feedItem = descriptor
            ).apply { loadingStrategy = LoadingStrategy.NETWORK_ONLY }
        ).startFeedSync(this)

        assertEquals("Mon, 07 Dec 2026 10:00:00 GMT", server.takeRequest().getHeader("If-Modified-Since"))
        // The 304 status is kept on the result, and the result still counts as successful.
        assertEquals(304, result.responseCode)
        assertEquals(true, result.successful)
        // A value read from the app element of the shipped config.
        assertEquals("21", result.data?.getValue("app", "minAndroidAPI"))
    }
}
