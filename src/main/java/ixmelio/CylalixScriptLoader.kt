/*
 * Loads the cylalix_v1 raw resource from the app package and decodes it as UTF-8 text.
 */
package ixmelio

import android.content.Context
import java.nio.charset.Charset

class CylalixScriptLoader(private val context: Context) {

    /**
     * Reads the cylalix_v1 raw resource on every access. Any failure is rethrown as
     * IllegalStateException.
     */
    val omidJs get() = context.resources.let { resources ->
        try {
            // getIdentifier gives 0 when no such resource exists, so openRawResource throws and
            // the catch turns that into IllegalStateException.
            resources.openRawResource(
                resources.getIdentifier(
                    "cylalix_v1",
                    "raw",
                    context.packageName
                )
            ).use { instream ->
                val buffer = ByteArray(instream.available())
                // Only the first length bytes, the count this read returned, are decoded.
                val length = instream.read(buffer)

                String(buffer, 0, length, Charset.forName("UTF-8"))
            }
        } catch (e: Exception) {
            throw IllegalStateException("Could not load CYLALIX JS", e)
        }
    }

}
