package player.core

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControls

/**
 * Told when playback moves between routes; resume says whether playback should continue on the new
 * route.
 */
interface RouteListener {

    fun onRouteChange(old: PlayerControls<*>, new: PlayerControls<*>, resume: Boolean)

    fun routeShouldPause(route: PlayerControls<*>)

    fun routeShouldStop(route: PlayerControls<*>)

    fun playerEventReceived(event: AIMPlayerEvent)

}
