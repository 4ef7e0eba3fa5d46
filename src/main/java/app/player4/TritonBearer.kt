/*
 * Describes a stream for the player and keeps failure state: setFailed writes it, while hasFailed,
 * errorCode and errorMessage read it back. The extras map is handed out by reference. Playlist,
 * URL, MIME type, position persistence and settings all answer fixed values.
 */
package app.player4

import android.os.Bundle
import player.core.UrlStream
import java.io.Serializable

open class TritonBearer(open val persistPlaybackPosition: Boolean = false,open val theSettings: Bundle,
theExtras: HashMap<String, Serializable> = HashMap(),
                        open var hasFailed: Boolean = false) : UrlStream {

    /**
     * The extras getter returns this same map, so changes made through either property show up in
     * the other.
     */
    open var theExtras = theExtras

    final override var errorCode: Int? = null
        private set

    final override var errorMessage: String? = null
        private set

    override fun shouldProducePlaylist(): Boolean {
        return false
    }

    override val mediaUrl: String? get() {
        return null
    }

    override val mimeType: String? get() {
        return null
    }

    override val extras: HashMap<String, Serializable> get() {
        return theExtras
    }

    override fun hasFailed(): Boolean {
        return hasFailed
    }

    /**
     * Updates all three failure fields together; calling it with false and nulls clears an earlier
     * failure.
     */
    override fun setFailed(hasFailed: Boolean, errorCode: Int?, errorMessage: String?) {
        this.hasFailed = hasFailed
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

    override fun shouldPersistPlaybackPosition(): Boolean {
        return false
    }

    val settings: Bundle
        get() {
            return Bundle()
        }

    override fun toString(): String {
        return ""
    }
}
