/*
 * Tests the data collectors' separate rules, each built by hand against a MockWebServer rather
 * than through the module. setUp queues four 200 responses, starts the server and initialises
 * AppContextHolder and SdkEvents with a player id; tearDown undoes the static parts. The tests
 * cover clamping in validatedConfiguration, DynamicSender's sample batches, TrackingCollector's
 * throttling and truncation of fixes, and which activities a poll takes from ListenerRegistry.
 */
package datacollector

import android.hardware.Sensor
import android.location.Location
import app.core2.SdkEvents
import app.sdk.core.AppContextHolder
import app.util2.unGzip
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.datacollector.config.ConfigDataCollector
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.config.ConfigEndpoints
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.config.ConfigTracking
import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.internal.proto.messages.Dynamic
import com.obleno.datacollector.internal.proto.messages.Tracking
import com.obleno.datacollector.payload.PollingState
import datacollector.activity.ListenerRegistry
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import telroro.DynamicSender
import telroro.OutsideCollectorState
import telroro.SensorEventCollector
import telroro.TrackingCollector
import java.util.concurrent.TimeUnit

/** The rules the collectors rest on: config ranges, sample batches, fix throttling, polling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataCollectorRulesTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        repeat(4) { server.enqueue(MockResponse().setResponseCode(200)) }
        server.start()
        AppContextHolder.initialize(RuntimeEnvironment.getApplication())
        SdkEvents.initialize("player-1")
    }

    @After
    fun tearDown() {
        SdkEvents.cleanup()
        server.shutdown()
    }

    @Test
    fun configurationValuesAreClampedIntoTheirRanges() {
        // Wraps a dynamic and a polling config in an enabled ConfigDataCollector and returns the
        // validated result.
        fun validated(dynamic: ConfigDynamic, polling: ConfigPolling = ConfigPolling(), url: String = "http://localhost/dc") =
            DataCollectorManager.validatedConfiguration(
                ConfigDataCollector(true, url, ConfigEndpoints(dynamic = dynamic, polling = polling)))

        // Every value is out of range. The sample count of 100 rises to 225 and collectDuration
        // 1.0 to 10.0, while cycleInterval 100000.0 falls to 86400.0. uploadInterval 1.0 rises to
        // 5.0 and adBreakInterval 0.01 to 0.1.
        val low = validated(ConfigDynamic(maxUploadSamplesCount = 100, collectDuration = 1.0, cycleInterval = 100000.0),
            ConfigPolling(uploadInterval = 1.0, adBreakInterval = 0.01))
        assertEquals(225, low.endpoints.dynamic.maxUploadSamplesCount)
        assertEquals(10.0, low.endpoints.dynamic.collectDuration, 0.0)
        assertEquals(86400.0, low.endpoints.dynamic.cycleInterval, 0.0)
        assertEquals(5.0, low.endpoints.polling.uploadInterval, 0.0)
        assertEquals(0.1, low.endpoints.polling.adBreakInterval, 0.0)
        // The sample count's upper bound: 20000 is cut to 13500.
        assertEquals(13500, validated(ConfigDynamic(maxUploadSamplesCount = 20000)).endpoints.dynamic.maxUploadSamplesCount)
        // a base URL that does not parse is dropped; anything but a config gives the default
        assertEquals("", validated(ConfigDynamic(), url = "not a url").baseURL)
        // A value that is not a ConfigDataCollector, here a String, yields the default config
        // instead of an error.
        assertEquals(ConfigDataCollector(), DataCollectorManager.validatedConfiguration("x"))
    }

    @Test
    fun aFullBatchIsSentOnlyOnceTheBatchBeforeItHasSetItsStartTime() {
        // A batch size of 2 makes every second sample fill a batch; uploads run on Dispatchers.IO,
        // hence the blocking takeRequest waits.
        val sender = DynamicSender(server.url("/dc").toString(), ConfigDynamic(maxUploadSamplesCount = 2),
            RuntimeEnvironment.getApplication(), Dispatchers.IO)
        val collector = SensorEventCollector(sender)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // One accelerometer sample with fixed values, whose timestamp becomes the uploaded entry's
        // t.
        fun feed(t: Long) = collector.onSensorChanged(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1f, 2f, 3f)).setTimestamp(t).build())

        // Samples 1 and 2 fill the first batch, which is not uploaded but sets lastSentTime.
        // Samples 3 and 4 fill the second, which is uploaded with firstEntryEpoch equal to that
        // time and t values 3 and 4, and the buffer is emptied.
        feed(1); feed(2)
        // the first full batch only marks when the next one starts
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
        val batchStart = sender.lastSentTime!!
        feed(3); feed(4)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/dc/dynamic", request.path)
        val dynamic = Dynamic.DynamicEndpoint.parseFrom(request.body.readByteArray())
        assertEquals(batchStart, dynamic.firstEntryEpoch)
        assertEquals(listOf(3L, 4L), dynamic.accList.map { it.t })
        assertTrue(sender.samples.isEmpty())
    }

    @Test
    fun fixesAreThrottledAndCutToTheConfiguredPrecision() {
        // Fixes closer together than 60 seconds are dropped, and coordinates keep two decimals.
        val tracker = TrackingCollector(server.url("/dc/").toString(), ConfigTracking(minUploadInterval = 60.0),
            ZCConfigLocation(enabled = true, maxPrecisionDecimals = 2), Dispatchers.IO)
        // Cut, not rounded: 48.858844 becomes 48.85 where rounding would give 48.86, and -2.294351
        // becomes -2.29, toward zero.
        val fix = Location("gps").apply { latitude = 48.858844; longitude = -2.294351; time = 1000L }

        tracker.makeTrackingCall(fix)
        tracker.makeTrackingCall(fix)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/dc/tracking", request.path)
        val gps = Tracking.TrackingEndpoint.parseFrom(request.body.readByteArray()).gps
        assertEquals(48.85, gps.lat, 1e-9)
        assertEquals(-2.29, gps.long, 1e-9)
        // the second fix came within minUploadInterval
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }

    @Test
    fun pollingSendsTheNewestActivitiesAndKeepsTheLastForTheNextPoll() {
        // A poll sends at most the two newest activities; epochs 1, 2 and 3 are added in that
        // order.
        val registry = ListenerRegistry(pollingCount = 2)
        (1L..3L).forEach { registry.activityDataList.add(ActivityData(it, "00100", "ENTER")) }
        // The state carries the advertising id ad-id, is outside an ad break and reads the
        // registry through the lambda on each poll.
        val state = OutsideCollectorState(null, "ad-id", false, PollingState.OUTSIDE_AD_BREAK, ConfigPolling(),
            server.url("/dc").toString(), { registry.getDataForPolling() }, Dispatchers.IO)

        state.makePoolingCall()
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/dc/polling", request.path)
        // The polling body is gzipped JSON; unGzip gives text to search.
        val json = request.body.readByteArray().unGzip()!!
        assertTrue(json, json.contains("\"advertisingId\":\"ad-id\""))
        assertTrue(json, json.contains("{\"epoch\":2,") && json.contains("{\"epoch\":3,") && !json.contains("{\"epoch\":1,"))
        // Only epoch 3 is left after the poll: 1 and 2 are removed, although 2 and 3 were sent, so
        // the next poll starts from the last one sent.
        assertEquals(listOf(3L), registry.activityDataList.map { it.epoch })
    }
}
