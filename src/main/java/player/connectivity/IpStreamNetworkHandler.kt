package player.connectivity

import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.common.NetworkAdapterListener
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.connectivity.NetworkMonitor
import connectivity2.ConnectivityCallback

class IpStreamNetworkHandler constructor(
    private val ipRensaViaBehaviour: NetworkAdapterListener
) : ConnectivityCallback {

    /**
     * Clears any stale connection error before the adapter change is reported, so the media
     * session reflects the restored network first.
     */
    override fun onConnected(connectionType: NetworkType) {
        recoverConnectionError()
        // Forwards the new network type to the stream selection behaviour together with the shared
        // Player.
        ipRensaViaBehaviour.onNetworkAdapterChange(connectionType, Player)
    }

    /**
     * Intentionally empty: a lost connection changes nothing here, and recovery happens in
     * onConnected.
     */
    override fun onDisconnected(){
    }

    /**
     * Unregisters from NetworkMonitor; call it to pair with init so this handler stops receiving
     * callbacks.
     */
    fun clearDown() {
        NetworkMonitor.removeConnectivityCallback(this)
    }

    /**
     * Registers for connectivity callbacks; nothing reaches this handler until this is called.
     */
    fun init() {
        NetworkMonitor.addConnectivityCallback(this)
    }


    /**
     * Check to see if the media session reports a CONNECTION_ERROR. If so, clear the error
     * and refresh the media session playback state from the [Player], if it has a current source.
     */
    private fun recoverConnectionError() {
        // Only act when the media session playback state holds a CONNECTION_ERROR
        if (ErrorCode.fromInt(MediaSessionHandler.getPlaybackState().errorCode) == ErrorCode.CONNECTION_ERROR) {
            // Clear the PlaybackState errors in MediaSession
            MediaSessionHandler.clearFatalError()

            // Push the player's current state back to the media session
            Player.currentSource?.let {
                // The current source is passed last, after the skip flags computed from the player
                // and its service list.
                MediaSessionHandler.setMediaSessionPlaybackState(
                    aimPlaybackState = Player.playbackState,
                    position = Player.positionMs,
                    playbackSpeed = Player.playbackSpeed,
                    hasNext = Player.hasNext(),
                    hasPrevious = Player.hasPrevious(),
                    canSkip = Player.config.skipBehaviour.shouldSkipForward(
                        Player.currentService,
                        Player.serviceList,
                        false
                    ),
                    mediaSource = it
                )
            }
        }
    }

}
