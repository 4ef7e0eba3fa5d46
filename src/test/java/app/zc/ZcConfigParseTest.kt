/*
 * Feeds one remote config JSON through ZcConfigHolder.parseConfig and checks the resulting model
 * field by field, then checks that malformed input yields null.
 */
package app.zc

import com.obleno.common.analytics.AnalyticsCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The SDK's remote config is parsed into its model (Moshi refuses Kotlin classes without an
 * adapter, so every config was dropped), with the holder's clamps applied and defaults kept.
 */
class ZcConfigParseTest {

    @Test
    fun remoteConfigIsParsedClampedAndDefaulted() {
        val parsed = ZcConfigHolder.parseConfig(
            """{"general":{"location":{"enabled":true,"maxPrecisionDecimals":25},"sessionIdLifetime":600},
               "analytics":{"level":"info"},"podcast":{"rad":{"enabled":true,"pollingInterval":30}}}"""
        )!!

        assertTrue(parsed.general.location.enabled)
        // The JSON asks for 25 decimals, and the holder's clamp caps the value at 20.
        assertEquals(20, parsed.general.location.maxPrecisionDecimals)
        // motionActivity is absent from the JSON, so its default of 100 stays.
        assertEquals(100, parsed.general.motionActivity.maxNumberOfActivities)
        assertEquals(600L, parsed.general.sessionIdLifetime)
        assertEquals(AnalyticsCollector.Level.INFO, parsed.analytics.level)
        assertEquals(true to 30, parsed.podcast.rad.enabled to parsed.podcast.rad.pollingInterval)
        // repeatInterval is absent under podcast.rad, so the default 86400 stays next to the two
        // parsed fields.
        assertEquals(86400, parsed.podcast.rad.repeatInterval)
        // Unparseable text gives null rather than throwing.
        assertNull(ZcConfigHolder.parseConfig("{not json"))
    }
}
