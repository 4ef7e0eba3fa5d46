/*
 * Builds playable browser items and the metadata records behind them. Each item copies its title,
 * art and other description fields from a MediaMetadataCompat. Its media ID comes from
 * MediaIdParser.createTrackMediaID, so the parser can later split the category from the track. The
 * String-URL metadata builders may pass the URL through AndroidAutoController.getArtUri and hand
 * the result to another overload. The Uri builders store the URI's string form under the album-art
 * key.
 */
package media

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.renvolia.framework.androidauto.AndroidAutoController
import com.renvolia.framework.utils.extensions.isMain

object MediaItemFactory {

    var MUSIC_TYPE_LIVE = "LIVE"
    var MUSIC_TYPE_OD = "OD"


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createPlayableItem(metadata: MediaMetadataCompat?, category: String, extras: Bundle? = null): MediaBrowserCompat.MediaItem? {
        // Null metadata yields null instead of an item, so callers must handle a missing entry.
        if (metadata == null) return null

        // The ID is category + "/|" + track ID. For example, category "news" and ID "42" give
        // "news/|42", which extractBrowseCategoryFromMediaID splits back into ["news", "42"].
        val hierarchyAwareMediaID = MediaIdParser.createTrackMediaID(category, metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
        val description = MediaDescriptionCompat.Builder().setMediaId(hierarchyAwareMediaID)
                .setTitle(metadata.description.title)
                .setSubtitle(metadata.description.subtitle)
                .setDescription(metadata.description.description)
                .setIconUri(metadata.description.iconUri)
                .setMediaUri(metadata.description.mediaUri)
                .setIconBitmap(metadata.description.iconBitmap)
                .setExtras(extras)
                .build()
        // Only FLAG_PLAYABLE is set, so the browser treats the item as a playable leaf, not a node
        // it can open.
        return MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createPlayableItemsList(metadata: HashMap<String, MediaMetadataCompat>, category: String, extras: Bundle? = null): MutableList<MediaBrowserCompat.MediaItem> {
        val items = mutableListOf<MediaBrowserCompat.MediaItem>()
        // Item order follows the HashMap's iteration order, not insertion order. Map keys are
        // ignored, and each ID comes from the metadata's own media-ID field.
        for (i in metadata.entries) {
            val compat = i.value
            val hierarchyAwareMediaID = MediaIdParser.createTrackMediaID(category, compat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            val description = MediaDescriptionCompat.Builder().setMediaId(hierarchyAwareMediaID)
                    .setTitle(compat.description.title)
                    .setSubtitle(compat.description.subtitle)
                    .setDescription(compat.description.description)
                    .setIconUri(compat.description.iconUri)
                    .setMediaUri(compat.description.mediaUri)
                    .setIconBitmap(compat.description.iconBitmap)
                    .setExtras(extras)
                    .build()
            items += MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }

        return items
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createMediaMetaData(id: String, duration: Long, imageUrl: String?, title: String?, forceBackgroundImageLoad: Boolean = false): MediaMetadataCompat {
        // Off the main thread, and unless forceBackgroundImageLoad is true, the URL is passed
        // through AndroidAutoController.getArtUri and the result is handed on with the other
        // fields. On the main thread, or when forced, the raw URL string is stored unchanged. A
        // null URL skips the conversion and leaves the art key null.
        val meta =
                if (!Thread.currentThread().isMain() && !forceBackgroundImageLoad) {
                    createMediaMetaData(id, duration, if (imageUrl != null) AndroidAutoController.getArtUri(imageUrl) else null, title)
                } else {
                    MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUrl)
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                            .build()
                }
        return meta
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createMediaMetaData(id: String, album: String?, duration: Long, imageUrl: String?, title: String?, forceBackgroundImageLoad: Boolean = false): MediaMetadataCompat {
        // Follows the same thread rule as the overload above, and also writes the album. A null
        // album or URL leaves that key null.
        val meta =
                if (!Thread.currentThread().isMain() && !forceBackgroundImageLoad) {
                    createMediaMetaData(id, album, duration, if (imageUrl != null) AndroidAutoController.getArtUri(imageUrl) else null, title)
                } else {
                    MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUrl)
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                            .build()
                }

        return meta
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createMediaMetaData(id: String, duration: Long, imageUri: Uri?, title: String?): MediaMetadataCompat {
        // A null URI leaves the album-art key null. This builder makes no thread check and does no
        // conversion.
        val meta = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUri?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()
        return meta
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createMediaMetaData(id: String, album: String?, duration: Long, imageUri: Uri?, title: String?)
            : MediaMetadataCompat {
        // Album-bearing twin of the Uri builder above, with the same null handling.
        val meta = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUri?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()

        return meta
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createNowPlayingMediaMetaData(id: String, album: String, duration: Long, imageUrl: String?, title: String?): MediaMetadataCompat {
        // Unlike createMediaMetaData, this requires a non-null album and stores imageUrl as given,
        // with no thread check or getArtUri conversion.
        val meta = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()
        return meta
    }

}
