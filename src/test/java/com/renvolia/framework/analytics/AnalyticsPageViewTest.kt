/*
 * Builds the Analytics pipeline by hand. The mapping JSON is served by MockWebServer and fetched
 * through HttpFeedProvider, and the test polls until Analytics.mapping is set. Resuming HomePage
 * then produces exactly one event in the recording provider. The module init calls all run before
 * Analytics.config is assigned.
 */
package com.renvolia.framework.analytics

import android.app.Activity
import android.os.Looper
import app.context2.ActivityLifecycleTracker
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProvider
import com.renvolia.framework.base.feed.LoadingStrategy
import app.feed.http.ContextHolder
import com.renvolia.framework.feed.Feed
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import feedloader.FeedLoaderConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Analytics as the app's AnalyticsRepo configures it: the provider mapping is fetched through an
 * HttpFeedProvider (a local server here), and when a mapped screen resumes, the lifecycle tracker
 * hands it to Analytics, which sends the page view to each mapped provider under the mapping's
 * event name, with the screen name and parameters filled in from the event's values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsPageViewTest {

    /**
     * A dedicated Activity subclass, so that pages can map its class to the screen key home.
     */
    class HomePage : Activity()

    private val server = MockWebServer()
    private val sent = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * Its name, recorder, matches the providers key in the mapping JSON, which is how events are
     * routed to it.
     */
    private val provider = object : AnalyticsProvider {
        override val name = "recorder"
        override fun sendEvent(
            eventName: String,
            eventType: AIMAnalyticEvent.EventName,
            values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
            additionalParameters: HashMap<String, String>
        ) { sent += eventName to additionalParameters }
        override fun clearDown() {}
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `a mapped screen's page view reaches the provider with its screen name`() {
        // Tracing the mapping: screen_view becomes pageview, and #SCREEN_NAME# is filled with
        // home's name, where #APP_NAME# resolves to Radio as the assertion expects. section comes
        // from home's parameters, and platform comes from the provider's global parameters as
        // android.
        server.enqueue(MockResponse().setBody("""{
            "screen_names": { "home": { "name": "Home #APP_NAME#", "parameters": { "section": "main" } } },
            "providers": { "recorder": {
                "global_parameters": { "platform": "#PLATFORM#" },
                "event_mappings": { "screen_view": { "name": "pageview", "parameters": { "screen": "#SCREEN_NAME#" } } }
            } } }"""))
        server.start()
        // as the app's start does: the lifecycle tracker (BaseApplication) and the modules' initializers
        val app = RuntimeEnvironment.getApplication()
        // The tracker is registered by hand because the test's plain Application does not do it.
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        ContextHolder.init(app)
        Feed.init(app)
        Analytics.init(app)
        Analytics.config = AnalyticsConfig(
            analyticsFeedConfig = FeedLoaderConfig(
                loading = LoadingStrategy.DISK_THEN_NETWORK,
                feedProvider = HttpFeedProvider(FeedConfig("AnalyticsMappingFeed", server.url("/mappings.json").toString())),
            ),
            analyticsProviders = listOf(provider),
            lifecycleManager = ActivityLifecycleTracker,
            pages = hashMapOf(HomePage::class.java to "home"),
        )
        // The mapping arrives asynchronously after this setup, so the loop idles the main looper
        // every 50 ms for up to 10 s until it is set.
        val end = System.currentTimeMillis() + 10_000
        while (Analytics.mapping == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertNotNull(Analytics.mapping)

        // setup drives HomePage to resumed, and the tracker's resume triggers the page view.
        Robolectric.buildActivity(HomePage::class.java).setup()

        // single fails unless exactly one event was sent.
        val (name, params) = sent.single()
        assertEquals("pageview", name)
        assertEquals("Home Radio", params["screen"])
        assertEquals("main", params["section"])
        assertEquals("android", params["platform"])
    }
}
