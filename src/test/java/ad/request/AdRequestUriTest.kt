/*
 * Builds ad request URIs with AdRequestUri and reads their query back through AdRequestKey names.
 * The player id comes from SdkEvents, which is process-wide. Each test initialises it itself and
 * tearDown cleans it up, so the first test's id cannot leak into the missing-id case.
 */
package ad.request

import android.net.Uri
import app.core2.SdkEvents
import com.obleno.common.SDKError
import com.obleno.core.BuildConfig
import com.obleno.core.identity.AdRequestKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ad request URL: the server's own query comes first, then the request's parameters (zone,
 * companion zone, duration, consent, SDK version, cached advertising id, the player id the SDK was
 * initialised with). Without a player id no request is built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdRequestUriTest {

    /**
     * Looks a parameter up by the key's query name; the result is null when the parameter is
     * absent.
     */
    private fun Uri.param(key: AdRequestKey) = getQueryParameter(key.key)

    @After
    fun tearDown() = SdkEvents.cleanup()

    @Test
    fun requestCarriesItsParametersAfterTheServerQuery() {
        SdkEvents.initialize("player-1")
        val uri = AdRequestUri(
            scheme = "https", zoneAlias = "zone-7", duration = 30L, companionZones = "comp-1",
            server = "http://localhost/ads/request?station=42", tcfv2 = "TCF-STRING"
        ).buildSynchronizedUri()

        // The scheme comes from the server string, not from the scheme argument: http here,
        // although https was passed.
        assertEquals("http", uri.scheme)
        assertEquals("localhost", uri.authority)
        assertEquals("/ads/request", uri.path)
        assertEquals("station", uri.queryParameterNames.first())
        assertEquals("zone-7", uri.param(AdRequestKey.ZONE_ALIAS))
        assertEquals("comp-1", uri.param(AdRequestKey.COMPANION_ZONE))
        assertEquals("true", uri.param(AdRequestKey.COMPANION_ADS))
        assertEquals("30", uri.param(AdRequestKey.DURATION))
        assertEquals("TCF-STRING", uri.param(AdRequestKey.USERCONSENT_V2))
        assertEquals(BuildConfig.VERSION_NAME, uri.param(AdRequestKey.SDK_VERSION))
        assertEquals("0", uri.param(AdRequestKey.LIMIT_AD_TRACKING))
        assertEquals("player-1", uri.param(AdRequestKey.PLAYER_ID))
    }

    @Test
    fun missingPlayerIdRefusesTheRequestAndEmptyValuesAreLeftOut() {
        // SdkEvents has not been initialised yet in this test, so building must throw with
        // MISSING_PLAYER_ID.
        val request = AdRequestUri(scheme = "https", server = "localhost", zoneAlias = "z")
        val error = assertThrows(SDKError::class.java) { request.buildSynchronizedUri() }
        assertEquals(SDKError.SDKErrorCode.MISSING_PLAYER_ID, error.sdkErrorCode)

        SdkEvents.initialize("player-1")
        // A bare host with no scheme takes the scheme argument, and path is added with a leading
        // slash. An empty zone, a zero duration and an absent consent string each drop their
        // parameter rather than sending an empty or zero value.
        val uri = AdRequestUri(scheme = "https", server = "localhost", path = "v2/ads", zoneAlias = "", duration = 0L)
            .buildSynchronizedUri()

        assertEquals("https", uri.scheme)
        assertEquals("/v2/ads", uri.path)
        assertNull(uri.param(AdRequestKey.ZONE_ALIAS))
        assertNull(uri.param(AdRequestKey.DURATION))
        assertNull(uri.param(AdRequestKey.USERCONSENT_V2))
    }
}
