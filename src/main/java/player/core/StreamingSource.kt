/*
 * Source with high- and low-quality URL streams. Its offline stream is null by default, and writes
 * to it are ignored.
 */
package player.core

interface StreamingSource : MediaSource {

    var hqStream: UrlStream?

    var lqStream: UrlStream?

    var offlineStream: OfflineStream?
        get() = null
        set(value) {
        }

}
