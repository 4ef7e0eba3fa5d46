/*
 * Suspending parser that turns a stream URL into a playlist, or null. It takes quality, a default
 * MIME type, position persistence, extras and an optional parent scope.
 */
package player.core

import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

interface StreamUrlParser {

    suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String?, defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope?
    ): Playlist?

}
