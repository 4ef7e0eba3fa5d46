/*
 * An Android media service that turns intent actions and transport-control calls into calls on the
 * shared Player object. Intents arrive through both onStartCommand and onBind, and each action is
 * matched against strings built from this class's full name plus a suffix such as .action.PLAY.
 * Binding registers the service with Player and hands Player back as the binder.
 */
package com.renvolia.framework.player

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.renvolia.framework.player.common.MediaPlaybackService
import logging.d

/**
 * PlayerService (PlayerService.kt)
 * A [MediaPlaybackService] class to handle the control interface on Android devices and enable
 * playback in the background.
 *
 */
class PlayerService : MediaPlaybackService() {

    private fun enterForeground() {
        d("enterForeground()")
    }

    /**
     * A null intent or an unlisted action is ignored. Senders must build the action from
     * PlayerService's full class name plus the suffix, e.g. PlayerService::class.java.name +
     * ".action.PAUSE".
     */
    private fun handleIntent(intent: Intent?) {

        // handle action commands
        intent?.run {
            val action = this.action
            d("action: $action")
            when (action) {

                // All the actions below simply map through to Player functions
                PlayerService::class.java.name + ".action.PLAY" -> play()
                PlayerService::class.java.name + ".action.STOP" -> stop()
                PlayerService::class.java.name + ".action.NEXT" -> skipForward()
                PlayerService::class.java.name + ".action.PREVIOUS" -> skipBackward()
                PlayerService::class.java.name + ".action.FORWARD" -> seekForward()
                PlayerService::class.java.name + ".action.REWIND" -> seekBackward()
                PlayerService::class.java.name + ".action.PAUSE" -> pause()
                PlayerService::class.java.name + ".action.DISCONNECT" -> disconnectRemote()
            }
        }
    }

    override fun play() = Player.play()

    override fun pause() = Player.pause()

    override fun stop() = Player.stop()

    override fun skipForward() = Player.skipForward()

    override fun skipBackward() = Player.skipBackward()

    override fun seekForward() = Player.seekForward()

    override fun seekBackward() = Player.seekBackward()

    override fun disconnectRemote() = Player.disconnectRemote()

    override fun onBind(intent: Intent?): IBinder {
        d("onServiceBound()")
        // Player is the IBinder given to clients; the bind intent is also handled, so a bind can
        // carry an action.
        return Player.apply {
            onServiceBound(this@PlayerService)
            enterForeground()
            handleIntent(intent)
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        d("onStartCommand()")
        // The base class receives the intent before its action is dispatched here.
        super.onStartCommand(intent, flags, startId)
        handleIntent(intent)
        // If the system kills the service, it is not recreated until a new start request arrives.
        return Service.START_NOT_STICKY
    }
}
