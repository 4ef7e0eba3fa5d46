/*
 * Locally stored stream with a MIME type, a URI and a check that it exists.
 */
package player.core

import android.net.Uri

interface OfflineStream : Bearer {

    val mimeType: String?

    val mediaUri: Uri?

    fun exists(): Boolean

}
