/*
 * Describes one playable media item and the sources it can be played from, as plain mutable
 * holders behind the SourceContainer, StreamSource, UrlStream and OfflineStream interfaces. A
 * DefaultService carries display metadata and a sources map keyed by SourceType. Each list in that
 * map holds MediaSource objects such as IpSource, an HQ and LQ URL pair reported as SourceType.IP,
 * or OfflineSource, the same pair plus an OfflineStream reported as IP_OD. Sources and streams
 * keep their own failure flags, which setFailed changes in place. The player property points at
 * the shared Player object for every service.
 */
package com.renvolia.framework.player

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.common.SourceContainer
import com.renvolia.framework.player.common.StreamSource
import com.renvolia.framework.player.common.extensions.isContentFile
import com.renvolia.framework.utils.extensions.md5
import advert.AdvertConfig
import player.core.Bearer
import player.core.MediaSource
import player.core.OfflineStream
import player.core.UrlStream
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable

/**
 * Each constructor field is a mutable var read through the matching overridden getter below, so
 * later changes to a field show through the interface properties; theDuration defaults to -1L
 * rather than null.
 */
open class DefaultService(open var theId: String? = null,
                          open var theImageUrl: String? = null,
                          var theImageErrorUrl: String? = null,
                          @DrawableRes var theImageErrorRes: Int? = null,
                          open var theTitle: String? = null,
                          open var theDescription: String? = null,
                          open var theDuration: Long? = -1L,
                          open var serviceCanBeSkipped: Boolean = true) : SourceContainer {

    /**
     * Starts empty and is filled by callers, one list per SourceType; toString prints the whole
     * map.
     */
    override val sources: HashMap<SourceType, MutableList<MediaSource>> = HashMap()

    /**
     * Starts as an empty JSONObject rather than null, and is final so subclasses cannot override
     * the property, though the var itself and its contents stay writable.
     */
    final override var additionalMetaData: JSONObject? = JSONObject()

    /**
     * Holds up to two URL streams for one source, HQ and LQ, either of which may be null, plus
     * pause, seek and failure flags that default to false here but to true for pause and seek in
     * OfflineSource.
     */
    open class IpSource(
            var theHqStream: UrlStream? = null,
            var theLqStream: UrlStream? = null,
            var hasFailed: Boolean = false,
            var sourceCanPause: Boolean = false,
            var sourceCanSeek: Boolean = false) : StreamSource {

        // Recomputed on every read from the two URLs; Kotlin string concatenation turns a missing
        // stream or URL into the text "null", so an HQ-only source hashes "<hqUrl>null". Sources
        // with equal URLs get equal ids.
        override val id: String get() = md5(theHqStream?.mediaUrl + theLqStream?.mediaUrl)

        override val sourceType: SourceType get() = SourceType.IP

        // Adds HQ first and then LQ, skipping nulls, so the list has zero, one or two entries,
        // always in HQ-before-LQ order.
        override fun getBearers(): List<Bearer> {
            val bearers = arrayListOf<Bearer>()
            theHqStream?.let { hq ->
                bearers.add(hq)
            }
            theLqStream?.let { lq ->
                bearers.add(lq)
            }
            return bearers
        }

        override fun canPause(): Boolean = sourceCanPause

        override fun canSeek(): Boolean = sourceCanSeek

        override fun hasFailed(): Boolean = hasFailed

        override fun setCanPause(canPause: Boolean) {
            sourceCanPause = canPause
        }

        override fun setCanSeek(canSeek: Boolean) {
            sourceCanSeek = canSeek
        }

        override fun setFailed(failed: Boolean) {
            hasFailed = failed
        }

        // Backed by theHqStream, so the interface property and the constructor field share one
        // storage; lqStream below works the same way.
        override var hqStream: UrlStream?
            get() = theHqStream
            set(hqStream) {
                theHqStream = hqStream
            }

        override var lqStream: UrlStream?
            get() = theLqStream
            set(lqStream) {
                theLqStream = lqStream
            }

        // Leaves out the pause and seek flags.
        override fun toString(): String {
            return "Source(HqStream=$theHqStream, LqStream=$theLqStream, hasFailed=$hasFailed)"
        }

        // A single URL with MIME type and extras; its failure state carries an optional error code
        // and message alongside the flag.
        open class MediaStream(var theMediaUrl: String? = null,
                               var theMimeType: String? = null,
                               val persistPlaybackPosition: Boolean = false,
                               var hasFailed: Boolean = false,
                               var theExtras: HashMap<String, Serializable> = hashMapOf()) : UrlStream {
            override var errorCode: Int? = null
            override var errorMessage: String? = null

            override val mediaUrl: String? get() = theMediaUrl

            override val mimeType: String? get() = theMimeType

            /**
             * Returns the same map object as theExtras, so changes made through extras are seen in
             * theExtras.
             */
            override val extras: HashMap<String, Serializable>? get() = theExtras

            override fun hasFailed(): Boolean = hasFailed

            /**
             * Overwrites all three fields on each call, so clearing the failure with null code and
             * message also wipes the earlier error details.
             */
            override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
                hasFailed = failed
                this.errorCode = errorCode
                this.errorMessage = errorMessage
            }
            override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition

            override fun toString(): String = "Stream(MediaUrl=$theMediaUrl, MimeType=$theMimeType, Extras=$theExtras)"
        }
    }

    /**
     * Same HQ/LQ pair as IpSource plus a downloaded stream; pause and seek default to true, and
     * the id is still built only from the HQ and LQ URLs, not from the offline stream.
     */
    @Keep
    open class OfflineSource(theHqStream: UrlStream? = null,
                             theLqStream: UrlStream? = null,
                             var theOfflineStream: OfflineStream? = null,
                             hasFailed: Boolean = false,
                             sourceCanPause: Boolean = true,
                             sourceCanSeek: Boolean = true) : IpSource(theHqStream, theLqStream, hasFailed, sourceCanPause, sourceCanSeek) {

        override val sourceType: SourceType get() = SourceType.IP_OD

        override var offlineStream: OfflineStream?
            get() = theOfflineStream
            set(offlineStream) {
                theOfflineStream = offlineStream
            }

        /**
         * Class for simplifying creating offline streams.
         */
        open class OfflineMediaStream(theMediaUrl: String? = null, theMimeType: String? = null, persistPlaybackPosition: Boolean = true)
            : DefaultService.IpSource.MediaStream(theMediaUrl, theMimeType, persistPlaybackPosition) {

            /**
             * Differs from MediaStream only in this prefix and in persistPlaybackPosition
             * defaulting to true.
             */
            override fun toString(): String = "ODStream(MediaUrl=$theMediaUrl, MimeType=$theMimeType, Extras=$theExtras)"
        }

        /**
         * Points at a local file or content URI rather than a URL; persistPlaybackPosition
         * defaults to true.
         */
        open class FileStream(var theFileUri: Uri? = null,
                              var theMimeType: String? = null,
                              val persistPlaybackPosition: Boolean = true,
                              var hasFailed: Boolean = false) : OfflineStream {
            override var errorCode: Int? = null
            override var errorMessage: String? = null

            override val mediaUri: Uri? get() = theFileUri

            override val mimeType: String? get() = theMimeType

            /**
             * When isContentFile() holds, the URI is probed by opening and closing an input stream
             * through Player.context, so a null context or a FileNotFoundException reports false;
             * otherwise the URI path is checked on the file system. A null URI or null path also
             * gives false.
             */
            override fun exists(): Boolean {
                var exists = false
                theFileUri?.let {
                    if (isContentFile()) {
                        Player.context?.let { context ->
                            try {
                                context.contentResolver.openInputStream(it)?.close()
                                exists = true
                            } catch (e: FileNotFoundException) {
                                // not reachable, reported as missing
                            }
                        }
                    } else {
                        it.path?.let { path ->
                            exists = File(path).exists()
                        }
                    }
                }
                return exists
            }

            override fun hasFailed(): Boolean = hasFailed

            override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
                hasFailed = failed
                this.errorCode = errorCode
                this.errorMessage = errorMessage
            }
            override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition

            override fun toString(): String = "FileStream(MediaUrl=$theFileUri, MimeType=$theMimeType)"
        }

    }

    /**
     * Every service returns the same shared Player object, not an instance of its own.
     */
    override val player: PlayerController get() = Player

    override fun canSkipService(): Boolean = serviceCanBeSkipped

    /**
     * Always null here, so this class offers no advert configuration unless a subclass overrides
     * it.
     */
    override val advertConfig: AdvertConfig? get() = null

    override val id: String? get() = theId

    override val imageUrl: String? get() = theImageUrl

    override val imageErrorUrl: String? get() = theImageErrorUrl

    override val imageErrorRes: Int? get() = theImageErrorRes

    override val title: String? get() = theTitle

    override val description: String? get() = theDescription

    /**
     * May be the -1L default or null; no range check is made here.
     */
    override val duration: Long? get() = theDuration

    override fun toString() = "Service(Title=$theTitle, Description=$theDescription, ImageUrl=$theImageUrl, Duration=$theDuration, sources=$sources)"
}
