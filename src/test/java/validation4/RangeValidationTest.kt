/*
 * Checks annotation-driven range rules. An IntRangeValidator is initialised from a field's
 * IntRange annotation, and SizeConstraints.checkSizeParam is given IntRangeMessage annotations
 * whose own bounds are invalid. Bean exists only to carry the annotations, which are read through
 * reflection.
 */
package validation4

import com.huawei.wisesecurity.kfs.exception.KfsValidationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import validation.IntRange
import validation.IntRangeMessage
import validation2.SizeConstraints

class RangeValidationTest {

    private class Bean {
        @IntRange(min = 1, max = 10) val count: Int = 0
        @IntRangeMessage(min = 5, max = 2) val badRange: Int = 0
        @IntRangeMessage(min = -1, max = 2) val negativeMin: Int = 0
    }

    /**
     * Reads the annotation of the given type from one of Bean's declared fields. The field values
     * themselves are never read.
     */
    private fun <A : Annotation> annotation(field: String, type: Class<A>): A =
        Bean::class.java.getDeclaredField(field).getAnnotation(type)

    @Test
    fun intRangeBoundsAreInclusiveAndTheMessageNamesTheFailure() {
        val validator = IntRangeValidator()
        validator.initialize("count", annotation("count", IntRange::class.java))

        // 1 and 10 both pass, so min and max are inclusive. message changes with each failed
        // isValid, so each assertion reads the latest reason.
        assertTrue(validator.isValid(1))
        assertTrue(validator.isValid(10))
        assertFalse(validator.isValid(0))
        assertEquals("value is too small", validator.message)
        assertFalse(validator.isValid(11))
        assertEquals("value is too large", validator.message)
        assertFalse(validator.isValid(null))
        assertEquals("value is null", validator.message)
    }

    @Test
    fun sizeConstraintsRefuseANegativeOrInvertedRange() {
        // Each invalid annotation must make checkSizeParam throw KfsValidationException with its
        // own message. fail's AssertionError is not a KfsValidationException, so it escapes the
        // catch and fails the test.
        for ((field, reason) in listOf("badRange" to "max should be bigger than min", "negativeMin" to "min can't be negative")) {
            try {
                SizeConstraints.checkSizeParam(annotation(field, IntRangeMessage::class.java))
                fail("$field accepted")
            } catch (e: KfsValidationException) {
                assertEquals(reason, e.message)
            }
        }
    }
}
