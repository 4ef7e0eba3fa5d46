package com.ad.core.utils.common.extension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VAST durations and offsets come as "HH:MM:SS(.mmm)" or "NN%" text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringUtilsTest {
    @Test
    fun aClockDurationIsReadInSeconds() {
        assertEquals(15.0, "00:00:15.000".parseToDurationInDouble()!!, 0.0)
        assertEquals(3725.5, " 01:02:05.5 ".parseToDurationInDouble()!!, 0.0)
        assertNull("00:61:00".parseToDurationInDouble())
        assertNull("15".parseToDurationInDouble())
    }

    @Test
    fun aPercentIsReadWithoutItsSign() {
        assertEquals(25.0, "25%".parseToPercentInDouble()!!, 0.0)
        assertNull("25".parseToPercentInDouble())
        assertNull("25%x".parseToPercentInDouble())
    }

    @Test
    fun theAdVerificationsExtensionIsCutAfterAnEarlierExtension() {
        val verifications = "<Extension type=\"AdVerifications\"><Verification/></Extension>"
        val vast = "<Extensions><Extension type=\"AdServer\"><AdContext>c</AdContext></Extension>$verifications</Extensions>"
        assertEquals(verifications, vast.getExtensionStringForAdVerifications())
    }
}
