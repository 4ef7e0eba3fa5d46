/*
 * Exposes whether a remote playback route is available as LiveData for the UI. init seeds the
 * value from the player, subscribes to player events and starts route discovery. Later cast-device
 * events switch the value, and onCleared unsubscribes.
 */
package mediarouter

import androidx.lifecycle.MutableLiveData
import app.viewmodel.ListenerViewModel
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.PlayerController
import player.core.PlayerEventListener

class MediaRouterViewModel : ListenerViewModel(), PlayerEventListener {

    private var player: PlayerController? = null
    var mediaRouterVisible = MutableLiveData<Boolean>()

    fun init(player: PlayerController) {
        this.player = player
        mediaRouterVisible.value = player.isRemoteRouteAvailable()
        player.addPlayerEventListener(this)
        player.startRemoteRouteDiscovery()
    }

    /**
     * Dropping the reference stops the view model from holding the controller after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        player?.removePlayerEventListener(this)
        player = null
    }

    /**
     * Any other player event leaves the visibility unchanged.
     */
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        if (evt.event == PlayerEvent.CAST_DEVICES_PRESENT) {
            mediaRouterVisible.value = true
        } else if (evt.event == PlayerEvent.NO_CAST_DEVICES_PRESENT) {
            mediaRouterVisible.value = false
        }
    }

}
