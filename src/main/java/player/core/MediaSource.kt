/*
 * Describes one way to play a service, with seek and pause permissions, a failed flag and the
 * bearers it offers. play receives the owning service and the player controller to use.
 */
package player.core

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType

interface MediaSource {

    val id: String?

    val sourceType: SourceType

    fun canSeek(): Boolean

    fun setCanSeek(canSeek: Boolean)

    fun canPause(): Boolean

    fun setCanPause(canPause: Boolean)

    fun getBearers(): List<Bearer>

    fun play(service: MediaService, player: PlayerController, detail: NotificationDetail? = null)

    fun hasFailed(): Boolean

    fun setFailed(failed: Boolean)

}
