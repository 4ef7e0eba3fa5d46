package feedloader

import android.app.Application
import android.os.Looper
import app.context2.ActivityLifecycleTracker
import app.feed.http.ContextHolder
import app.feed.http.FeedConfig
import app.feed.http.HttpFeedProvider
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.analytics.AnalyticsConfig
import com.renvolia.framework.analytics.AnalyticsInitializer
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import com.renvolia.framework.base.analytics.ProviderConfig
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.Feed
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Analytics as the startup analytics set-up configures it: the mapping feed is loaded through a
 * FeedLoaderConfig (here from a local server), and events sent meanwhile reach the providers under
 * their mapped names, with placeholders filled in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsMappingFeedTest {

    class RecordingProvider : AnalyticsProviderBase<RecordingProvider.Settings>() {
        class Settings : ProviderConfig()

        override val name = "recorder"
        override var config = Settings()
        val sent = mutableListOf<Pair<String, Map<String, String>>>()

        override fun sendEvent(
            eventName: String,
            eventType: AIMAnalyticEvent.EventName,
            values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
            additionalParameters: HashMap<String, String>,
        ) {
            sent += eventName to HashMap(additionalParameters)
        }

        override fun clearDown() {}
    }

    private val server = MockWebServer()

    @After
    fun tearDown() {
        Analytics.clearDown()
        server.shutdown()
    }

    @Test
    fun `events queued while the mapping loads are sent under their mapped names`() {
        server.enqueue(MockResponse().setBody(
            """{"providers":{"recorder":{"eventMappings":{"stream_start":{"name":"play","parameters":{"station":"#NOW_PLAYING_STATION_NAME#"}}}}}}"""
        ))
        server.start()
        val app = RuntimeEnvironment.getApplication()
        ContextHolder.init(app)
        Feed.init(app)
        AnalyticsInitializer().create(app)
        val provider = RecordingProvider()

        Analytics.config = AnalyticsConfig(
            analyticsFeedConfig = FeedLoaderConfig(
                loading = LoadingStrategy.NETWORK_ONLY,
                feedProvider = HttpFeedProvider(
                    FeedConfig(feedName = "AnalyticsMappingFeed", url = server.url("/mapping.json").toString(), cache = false)
                ),
            ),
            analyticsProviders = listOf(provider),
            lifecycleManager = ActivityLifecycleTracker,
        )
        Analytics.sendAnalyticEvent(
            Analytics.newEvent(AIMAnalyticEvent.Event.STREAM_START, null)
                .putValue(AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_STATION_NAME, "Radio One")
        )
        Analytics.sendAnalyticEvent(Analytics.newEvent(AIMAnalyticEvent.Event.STREAM_STOP, null))

        val end = System.currentTimeMillis() + 5_000
        while (provider.sent.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/mapping.json", server.takeRequest().path)
        assertEquals(listOf("play" to mapOf("station" to "Radio One")), provider.sent)
    }
}
