/*
 * Starts the data-collector module through ModuleRegistry, points its base URL at a MockWebServer
 * and reads what arrives there. Initialising sends the profile once. Building an ad request URL
 * puts the URL on the event bus, and once the advertising id lookup answers on the main thread,
 * the collector posts it as self-declared JSON. tearDown uninitialises the registry, reinitialises
 * DataCollectorManager and cleans SdkEvents, all static, before stopping the server.
 */
package datacollector

import ad.module.ModuleRegistry
import ad.request.AdRequestUri
import app.core2.SdkEvents
import app.sdk.core.AppContextHolder
import android.os.Looper
import com.obleno.datacollector.config.ConfigDataCollector
import com.obleno.datacollector.internal.proto.messages.Profile
import com.obleno.datacollector.internal.proto.messages.SelfDeclared
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The data-collector module as the SDK starts it (registered, then initialised with its validated
 * configuration): the device profile goes to the collector server once, and each ad request's
 * URL reaches it as the listener's self-declared data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataCollectorJobTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        ModuleRegistry.uninitialize()
        DataCollectorManager.reInit()
        SdkEvents.cleanup()
        server.shutdown()
    }

    @Test
    fun profileThenSelfDeclaredDataReachTheCollectorServer() {
        // Three 200 responses, one more than the two requests expected; MockWebServer serves them
        // in order.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(200)) }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.initialize(app)
        SdkEvents.initialize("player-1")
        // Goes through validatedConfiguration as the SDK does, so the base URL is checked before
        // the module sees it.
        val config = DataCollectorManager.validatedConfiguration(
            ConfigDataCollector(enabled = true, baseURL = server.url("/dc").toString()))
        ModuleRegistry.addModule(DataCollectorManager)
        // Initialises each registered module that is enabled, with its config taken from the
        // lambda; here only the data collector is registered.
        ModuleRegistry.initializeEnabledModules { config }

        val profileRequest = server.takeRequest(10, TimeUnit.SECONDS)
        assertNotNull("profile sent", profileRequest)
        assertEquals("/dc/profile", profileRequest!!.path)
        assertEquals("application/x-protobuf", profileRequest.getHeader("Content-Type"))
        // The body is a protobuf ProfileEndpoint whose header carries the player id given to
        // SdkEvents.initialize.
        val profile = Profile.ProfileEndpoint.parseFrom(profileRequest.body.readByteArray())
        assertEquals("player-1", profile.headerFields.playerID)
        assertEquals(DataCollectorManager.SCHEMA_VERSION, profile.headerFields.schemaVersion)
        assertEquals(app.packageName, profile.bundleId)

        // the ad request hands its URL to the collector on the event bus
        AdRequestUri(scheme = "http", server = "localhost", path = "ads", zoneAlias = "zone-7").buildUri { }
        // the advertising id lookup hands its result back on the main thread
        var selfDeclaredRequest: okhttp3.mockwebserver.RecordedRequest? = null
        var waits = 0
        // Up to 100 rounds, each draining the main looper and then waiting 100 ms on the server,
        // about ten seconds in all. waits++ compares before incrementing, so the rounds are 0 to
        // 99.
        while (selfDeclaredRequest == null && waits++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            selfDeclaredRequest = server.takeRequest(100, TimeUnit.MILLISECONDS)
        }
        assertEquals("/dc/selfDeclared", selfDeclaredRequest!!.path)
        val selfDeclared = SelfDeclared.SelfDeclaredEndpoint.parseFrom(selfDeclaredRequest.body.readByteArray())
        assertEquals("player-1", selfDeclared.headerFields.playerID)
        // selfDeclared is a JSON string; the request's zone alias appears under the
        // aw_0_1st.zonealias key.
        assertTrue(selfDeclared.selfDeclared, selfDeclared.selfDeclared.contains("\"aw_0_1st.zonealias\":\"zone-7\""))

        // switching collection off and on again rebuilds the collectors but sends no second profile
        DataCollectorManager.disableDataCollection = true
        // Setting the flag drops the collectors at once; clearing it builds them again.
        assertNull(DataCollectorManager.profileCollector)
        DataCollectorManager.disableDataCollection = false
        assertNotNull(DataCollectorManager.profileCollector)
        // No request within a second shows that the rebuilt profile collector does not send again.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}
