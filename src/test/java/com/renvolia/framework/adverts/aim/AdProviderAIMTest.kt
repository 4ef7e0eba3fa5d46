/*
 * Drives AdProviderAIM.shouldLoadAdvert and recordAdvertLoaded with explicit timestamps, so the
 * date range, the minimum gap and the daily limit are checked without waiting on the clock.
 */
package com.renvolia.framework.adverts.aim

import adverts.Advert
import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The in-house ad server's showing rules: an advert from the feed shows within its dates, with its
 * minimum gap between showings, up to its daily limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdProviderAIMTest {

    /**
     * Parses a timestamp with a numeric zone offset into epoch milliseconds, the time unit that
     * the provider's calls take.
     */
    private fun at(text: String) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(text)!!.time

    @Test
    fun anAdvertShowsWithinItsDatesAfterItsGapAndUpToItsDailyLimit() {
        // As the feed gives it; the post-process step turns the dates into times.
        val advert = Advert().apply {
            id = "winter-campaign"
            startDate = "2026-12-01T00:00:00+0000"
            endDate = "2026-12-31T23:59:59+0000"
            dailyThrottle = 2
            minimumAdGap = 60
            gsonPostProcess()
        }
        val noon = at("2026-12-13T12:00:00+0000")

        // Noon one day before startDate and noon one day after endDate are both refused.
        assertFalse(AdProviderAIM.shouldLoadAdvert(advert, at("2026-11-30T12:00:00+0000")))
        assertFalse(AdProviderAIM.shouldLoadAdvert(advert, at("2027-01-01T12:00:00+0000")))
        assertTrue(AdProviderAIM.shouldLoadAdvert(advert, noon))

        AdProviderAIM.recordAdvertLoaded(advert, noon)
        // Within the minimum gap of 60 s it does not show again; after it, it does.
        assertFalse(AdProviderAIM.shouldLoadAdvert(advert, noon + 30_000))
        // 30_000 ms is inside the 60 s gap, and 61_000 ms is past it.
        assertTrue(AdProviderAIM.shouldLoadAdvert(advert, noon + 61_000))

        // The second showing reaches the daily limit of two, until the next day.
        AdProviderAIM.recordAdvertLoaded(advert, noon + 61_000)
        // An hour later the gap is long over, yet the two showings that day already reach
        // dailyThrottle 2.
        assertFalse(AdProviderAIM.shouldLoadAdvert(advert, noon + 3_600_000))
        // On the next day the count starts again.
        assertTrue(AdProviderAIM.shouldLoadAdvert(advert, at("2026-12-14T12:00:00+0000")))
    }
}
