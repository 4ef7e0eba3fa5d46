/*
 * Describes one playable advert: its identifier, content Uri, MIME type and length, plus a hook to
 * mark it as loaded.
 */
package advert

import android.net.Uri

interface AdvertMedia {

    ////////////////////////////////////////////////////////////////
    //region vars
    ////////////////////////////////////////////////////////////////
    val ID: String
    val mediaUri: Uri
    val mimeType: String
    /**
     * Implementations that don't override this report -1, so check for it before treating the
     * value as a length.
     */
    val duration: Long
        get() = -1L
    //endregion

    ////////////////////////////////////////////////////////////////
    //region actions
    ////////////////////////////////////////////////////////////////
    fun setAdvertLoaded()
    //endregion

}
