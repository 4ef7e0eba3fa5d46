/*
 * Tests the String.toDate and Date formatting extensions with the default time zone pinned to UTC,
 * so parsed instants print the same on any machine. The original zone is saved before each test
 * and restored after it. Inputs cover RFC 822 with and without seconds, ISO 8601 with Z, and
 * strings that neither form accepts, which give null.
 */
package app.util.time

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Feed dates as the list items show them: parsed from the feeds' RFC 822 and ISO 8601 forms, then
 * formatted with the item's pattern.
 */
class FeedDatesTest {

    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun feedDatesAreShownWithTheItemsPattern() {
        assertEquals(
            "5 Mar 2024 10:15",
            "Tue, 05 Mar 2024 10:15:00 +0000".toDate()?.toDateAsString(Locale.UK, "d MMM yyyy HH:mm")
        )
        assertEquals(
            "Tue, 5 Mar 2024",
            "2024-03-05T10:15:00Z".toDate()?.toDateAsString(Locale.UK, "EEE, d MMM yyyy")
        )
        // 21 hours and 5 minutes after the epoch, printed in UTC, is 21:05.
        assertEquals("21:05", Date(21 * 3_600_000L + 5 * 60_000L).toTimeAsString())
    }

    @Test
    fun aFeedDateWithoutSecondsKeepsItsZoneOffset() {
        // 10:30 at +0200 is 08:30 UTC, so the offset is applied even though the seconds are
        // missing.
        assertEquals(
            "2 Jul 2009 08:30",
            "Thu, 02 Jul 2009 10:30 +0200".toDate()?.toDateAsString(Locale.UK, "d MMM yyyy HH:mm")
        )
    }

    @Test
    fun anUnknownDateGivesNoDate() {
        assertNull("yesterday".toDate())
        assertNull("05/03/2024".toDate())
    }
}
