/*
 * Checks the string and Uri extensions that add query parameters to ad request URLs.
 */
package com.ad.core.utils.common.extension

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ad request URLs get their parameters through these extensions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UriUtilsTest {
    @Test
    fun queryParametersAreAppendedWithTheRightSeparator() {
        // A URL with no query yet gets '?', one with an existing query gets '&', and text that is
        // not a URL comes back unchanged.
        assertEquals("http://ads.test/vast?a=1", appendQueryParams("http://ads.test/vast", "a=1"))
        assertEquals("http://ads.test/vast?z=0&a=1", appendQueryParams("http://ads.test/vast?z=0", "a=1"))
        assertEquals("not a url", appendQueryParams("not a url", "a=1"))
    }

    @Test
    fun anExistingParameterIsReplacedInPlace() {
        // k keeps its position between a and b and takes the new value, while a new key n is
        // appended after the existing ones.
        val uri = Uri.parse("http://ads.test/vast?a=1&k=2&b=3").addUriParameter("k", "9")
        assertEquals("http://ads.test/vast?a=1&k=9&b=3", uri.toString())
        assertEquals("http://ads.test/vast?a=1&n=5", Uri.parse("http://ads.test/vast?a=1").addUriParameter("n", "5").toString())
    }
}
