/*
 * Turns JSON into a DvrSession via a fresh Moshi instance on each call.
 */
package ads.model

import com.obleno.core.streaming.internal.model.DvrSession
import com.squareup.moshi.Moshi

class DvrSessionParser {
    fun fromJson(json: String): DvrSession? {
        return try {
            Moshi.Builder().build().adapter(DvrSession::class.java).fromJson(json)
        } catch (e: Exception) {
            // Any exception, including malformed JSON, becomes null.
            null
        }
    }
}
