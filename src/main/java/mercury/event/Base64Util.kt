package mercury.event

import android.util.Base64

/**
 * Base64 helpers without line wrapping; both return null when the input cannot be converted.
 */
internal object Base64Util {

    fun decode(encodedPayload: String): ByteArray? =
        try {
            Base64.decode(
                encodedPayload,
                android.util.Base64.NO_WRAP
            )
        } catch (iae: IllegalArgumentException) {
            // Malformed or wrongly padded input makes decode throw, which is turned into null.
            null
        }

    fun encode(payload: ByteArray): String? =
        try {
            Base64.encodeToString(
                payload,
                android.util.Base64.NO_WRAP
            )
        } catch (ae: AssertionError) {
            // Encoding failures surface as AssertionError here, and are also reported as null.
            null
        }
}
