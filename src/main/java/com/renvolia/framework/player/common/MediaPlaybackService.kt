/*
 * Base Android Service for playback. Subclasses supply play, pause, skip, seek, stop and remote
 * disconnect, and the companion defines eight action strings, each beginning with ".action.".
 */
package com.renvolia.framework.player.common

import android.app.Service

abstract class MediaPlaybackService : Service() {
    companion object {
        const val ACTION_PLAY = ".action.PLAY"
        const val ACTION_PAUSE = ".action.PAUSE"
        const val ACTION_STOP = ".action.STOP"
        const val ACTION_FORWARD = ".action.FORWARD"
        const val ACTION_REWIND = ".action.REWIND"
        const val ACTION_PREVIOUS = ".action.PREVIOUS"
        const val ACTION_NEXT = ".action.NEXT"
        const val ACTION_DISCONNECT = ".action.DISCONNECT"
    }

    abstract fun play()
    abstract fun pause()
    abstract fun skipForward()
    abstract fun skipBackward()
    abstract fun seekForward()
    abstract fun seekBackward()
    abstract fun stop()
    abstract fun disconnectRemote()
}
