/*
 * Network stream with a URL, a MIME type and extras. It produces a playlist unless overridden.
 */
package player.core

import java.io.Serializable
import java.util.HashMap

interface UrlStream : Bearer {

    val mediaUrl: String?

    val mimeType: String?

    val extras: HashMap<String, Serializable>?

    fun shouldProducePlaylist(): Boolean = true

}
