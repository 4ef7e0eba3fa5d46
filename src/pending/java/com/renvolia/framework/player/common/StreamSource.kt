package com.renvolia.framework.player.common

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import player.core.Bearer
import player.core.MediaService
import player.core.StreamingSource
import player.core.UrlStream

/**
 * A single playable source of a service, with low- and high-quality URL streams and the bearers it
 * can use.
 */
interface StreamSource : StreamingSource {
    override val id: String?
    override val sourceType: SourceType
    override var canSeek: Boolean
    override var canPause: Boolean
    override var LQStream: UrlStream?
    override var HQStream: UrlStream?
    override val bearers: MutableList<Bearer>

    override fun setFailed(isFailed: Boolean)

    override fun hasFailed(): Boolean

    /**
     * Hands this source to the player together with its service; the notification argument is not
     * used here.
     */
    override fun play(service: MediaService, player: PlayerController, notification: NotificationDetail?) {
        player.play(service, this)
    }
}
