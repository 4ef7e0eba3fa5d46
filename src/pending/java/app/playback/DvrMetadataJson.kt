package app.playback

import com.ad.core.streaming.DvrMetadata
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * JSON Adapter for the DvrMetadata class.
 */
class DvrMetadataJson {

    /**
     * Parses a metadata object from a JSON string, or returns null when reading fails
     */
    fun fromJson(json: String): DvrMetadata? {
        return try {
            // A new Moshi instance is built on every call. Adapter fromJson returns null for JSON
            // null input.
            Moshi.Builder().build().adapter(DvrMetadata::class.java).fromJson(json)
        } catch (e: IOException) {
            // Only IOException is caught. Other runtime exceptions still reach the caller.
            null
        }
    }
}
