/*
 * Receives route switches between player controls, requests to pause or stop a route, and player
 * events. onRouteChange also says whether to switch to the player screen.
 */
package player.core

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControls

interface RouteListener {

    fun onRouteChange(newRoute: PlayerControls<*>, oldRoute: PlayerControls<*>, switchToPlayerScreen: Boolean)

    fun routeShouldPause(route: PlayerControls<*>)

    fun routeShouldStop(route: PlayerControls<*>)

    fun playerEventReceived(event: AIMPlayerEvent)

}
