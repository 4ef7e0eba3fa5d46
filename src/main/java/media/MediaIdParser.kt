/*
 * Builds and splits string media IDs for browse categories and tracks: categories join with '/',
 * tracks with "/|", and the extract methods undo this by splitting on '|' and '/'.
 */
package media

object MediaIdParser {

    private val TAG = "MediaIDHelper"

    const val MEDIA_ID_ROOT = "__ROOT__"
    const val MEDIA_ID_NOW_PLAYING = "__NOW_PLAYING__"
    const val MEDIA_ID_SUGGESTED = "__SUGGESTED__"

    fun createBrowseCategoryMediaID(categoryType: String, categoryValue : String): String {
        return "$categoryType/$categoryValue"
    }

    fun createTrackMediaID(categoryType: String, mediaId : String): String {
        return "$categoryType/|$mediaId"
    }


    fun extractBrowseCategoryFromMediaID(mediaID: String): Array<String> {
        val pos = mediaID.indexOf('/')

        // No category!
        if (pos == 0) {
            return arrayOf(mediaID)
        }

        // Only an ID splitting into exactly two parts around '|' is treated as a track:
        // "cat/sub/|7" gives ["cat/sub", "7"], with the category cut at its last '/'. Any other ID
        // splits once at the first '/', so "cat/val/x" gives ["cat", "val/x"].
        val array = if (mediaID.indexOf('|') >= 0) mediaID.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() else null
        if (array != null && array.size == 2) {
            // mediaID contains category / track id
            if (array[0].isNotEmpty()) {
                // remove anything from the last '/' of the category part onwards
                val suffix = array[0].lastIndexOf("/")
                if (suffix != -1) {
                    array[0] = array[0].substring(0, suffix)
                }
            }
        } else {
            // Has current category at the start
            // array 0 will be current cat and array 1 will be the mediaid
            return mediaID.split("/".toRegex(), 2).toTypedArray()
        }

        return array
    }



    fun extractMusicIDFromMediaID(musicID: String): String? {
        // Takes the second-to-last '|' segment, after trailing empty segments are dropped, so
        // "a|42|LIVE" gives "42". Fewer than two segments gives null.
        val array = musicID.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (array.size > 1) array[array.size - 2] else null
    }


    fun extractMusicTypeFromMediaID(musicID: String): String? {
        // Takes the last segment of the same split, so "a|42|LIVE" gives "LIVE".
        val array = musicID.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (array.size > 1) array[array.size - 1] else null
    }

}
