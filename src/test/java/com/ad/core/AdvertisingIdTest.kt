/*
 * Builds real ad request URIs with AdRequestUri and reads the identity query parameters back out,
 * once with advertising settings written to Settings.Secure and once with none. setUp initializes
 * AppContextHolder before SdkEvents, and tearDown cleans them up in reverse order, so every test
 * starts from a fresh context. requestUri turns the callback-based buildUri into a plain return
 * value.
 */
package com.ad.core

import android.net.Uri
import android.os.Looper
import android.provider.Settings
import ad.request.AdRequestUri
import app.core2.SdkEvents
import app.sdk.core.AppContextHolder
import com.obleno.core.identity.AdRequestKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ad request's identity: without Play services the device's Amazon advertising settings are
 * read (id, limit-ad-tracking flag, IFA sent again); without those the random id of this process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdvertisingIdTest {

    /**
     * A getter, so each access returns the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.initialize(app)
        SdkEvents.initialize("player-1")
    }

    @After
    fun tearDown() {
        SdkEvents.cleanup()
        AppContextHolder.cleanup()
    }

    /**
     * buildUri answers through a callback that can arrive via the main looper. The loop idles the
     * looper every 20 ms for up to 10 s, and the final !! fails the test if no URI arrived.
     */
    private fun requestUri(): Uri {
        var uri: Uri? = null
        AdRequestUri(scheme = "https", server = "http://localhost/ads", zoneAlias = "z").buildUri { uri = it }
        val until = System.currentTimeMillis() + 10_000
        while (uri == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uri!!
    }

    @Test
    fun deviceAdvertisingSettingsGoIntoTheAdRequest() {
        // Both values are written before the request is built, because the identity is read while
        // building it. The flag 1 comes back as "1", and the id comes back as both listener id and
        // IFA.
        Settings.Secure.putInt(app.contentResolver, "limit_ad_tracking", 1)
        Settings.Secure.putString(app.contentResolver, "advertising_id", "amz-42")

        val uri = requestUri()

        assertEquals("amz-42", uri.getQueryParameter(AdRequestKey.LISTENER_ID.key))
        assertEquals("1", uri.getQueryParameter(AdRequestKey.LIMIT_AD_TRACKING.key))
        assertEquals(AdvertisementSettings.IfaType.AMAZON_DEVICE.rawValue, uri.getQueryParameter(AdRequestKey.IFA_TYPE.key))
        assertEquals("amz-42", uri.getQueryParameter(AdRequestKey.IFA.key))
        // The settings that were read are also kept in a cache, with the flag as true and the
        // AMAZON_DEVICE type.
        assertEquals(AdvertisementSettings.Advertising("amz-42", true, AdvertisementSettings.IfaType.AMAZON_DEVICE),
            AdvertisementSettings.getCachedAdvertising())
    }

    @Test
    fun withoutAnyDeviceIdTheRandomIdOfThisProcessIsSent() {
        val first = requestUri()
        // Two separate requests must carry the same id, which shows that the random id is made
        // once per process, not once per request.
        val second = requestUri()

        val id = first.getQueryParameter(AdRequestKey.LISTENER_ID.key)
        assertNotNull(id)
        assertEquals(AdvertisementSettings.localAdvertisingID, id)
        assertEquals(id, second.getQueryParameter(AdRequestKey.LISTENER_ID.key))
        assertEquals("0", first.getQueryParameter(AdRequestKey.LIMIT_AD_TRACKING.key))
        assertEquals(AdvertisementSettings.IfaType.RANDOM.rawValue, first.getQueryParameter(AdRequestKey.IFA_TYPE.key))
        assertNull(first.getQueryParameter(AdRequestKey.IFA.key))
    }
}
