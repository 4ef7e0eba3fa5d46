/*
 * Callback for player events, registered through PlayerProviderRouter.addPlayerEventCallback.
 */
package player.core

import com.renvolia.framework.base.player.AIMPlayerEvent

interface PlayerEventListener {

    fun playerEventReceived(event: AIMPlayerEvent)

}
