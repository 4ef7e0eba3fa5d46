/*
 * A StreamingSource contract with low- and high-quality URL streams, bearers, seek and pause
 * ability, and a failed flag. Its one default behavior, play, passes the owning service and this
 * source to the player.
 */
package com.renvolia.framework.player.common

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import player.core.Bearer
import player.core.MediaService
import player.core.StreamingSource
import player.core.UrlStream

interface StreamSource : StreamingSource {
    override val id: String?
    override val sourceType: SourceType
    override fun canSeek(): Boolean
    override fun canPause(): Boolean
    override var lqStream: UrlStream?
    override var hqStream: UrlStream?
    override fun getBearers(): List<Bearer>

    override fun setFailed(isFailed: Boolean)

    override fun hasFailed(): Boolean

    override fun play(service: MediaService, player: PlayerController, notification: NotificationDetail?) {
        player.play(service, this)
    }
}
