/*
 * Marshals each detector message to a byte array with ParcelableUtils and reads it back through
 * the class's CREATOR. The test checks that the fields arrive unchanged, including values left at
 * their defaults.
 */
package speech.detector

import com.ad.core.utils.common.ParcelableUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The detector messages phone and watch exchange come back from their bytes as they were sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetectorMessagesTest {

    @Test
    fun speechResultAndErrorSurviveTheWire() {
        val bytes = ParcelableUtils.marshall(SpeechDetectorInfo("speech", listOf("yes", "more info")))
        val info = ParcelableUtils.unmarshall(bytes, SpeechDetectorInfo.CREATOR)
        assertEquals("speech", info.detectorName)
        assertEquals(listOf("yes", "more info"), info.speechStringList)
        // No code given: the default -1 travels.
        assertEquals(-1, info.errorMessage)

        // An error built from its name alone carries a null errorMessage, unlike the -1 default
        // that SpeechDetectorInfo sends.
        val error = ParcelableUtils.unmarshall(ParcelableUtils.marshall(DetectorErrorInfo("tap")), DetectorErrorInfo.CREATOR)
        assertEquals("tap", error.detectorName)
        assertNull(error.errorMessage)
    }
}
