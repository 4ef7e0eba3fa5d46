/*
 * Checks the string extensions: the MD5 hex digest in its extension and function forms, email and
 * URL validation, colour parsing with a black fallback, and a null-tolerant comparison.
 */
package com.renvolia.framework.utils.extensions

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringExtensionsTest {

    @Test
    fun md5GivesHexDigestAndEmptyKeyForNull() {
        // Expects a lowercase 32-character hex digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".md5())
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5("abc"))
        // Null gives an empty string instead of a digest.
        assertEquals("", md5(null))
    }

    @Test
    fun emailAndUrlChecks() {
        // Addresses with no domain and text with no scheme are rejected.
        assertTrue("someone@example.com".isValidEmail())
        assertFalse("someone@".isValidEmail())
        assertTrue("https://example.com/a".isValidUrl())
        assertFalse("not a url".isValidUrl())
    }

    @Test
    fun colourParsesOrFallsBackToBlack() {
        assertEquals(Color.RED, "#FF0000".toColor())
        // Unparseable and empty strings both give Color.BLACK, not an exception.
        assertEquals(Color.BLACK, "nocolour".toColor())
        assertEquals(Color.BLACK, "".toColor())
    }

    @Test
    fun safeCompareHandlesNull() {
        assertTrue("a" safeStringCompare "a")
        // Comparing with null gives false.
        assertFalse("a" safeStringCompare null)
    }
}
