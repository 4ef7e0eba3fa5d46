/*
 * Fake engine for the IP route. Every play call appends the bearer's URL to played and immediately
 * sends a PLAYBACK event to registered listeners. URLs listed in broken stall at BUFFERING, and
 * fail() reports an ERROR so the caller's retry logic runs. Resume, pause and stop only change and
 * announce the state, so played grows only on full play calls. Position, buffering and duration
 * values are fixed constants.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControlsBase
import com.renvolia.framework.base.player.SourceType
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.RetryConfig
import player.core.UrlStream

/**
 * Stands in for the ExoPlayer engine behind the IP route: it records what it was asked to play
 * and answers with the playback events an engine sends.
 */
class StreamEngineDouble : PlayerControlsBase<RetryConfig, UrlStream>() {
    /**
     * An anonymous RetryConfig with every setting left at its default.
     */
    override var config: RetryConfig = object : RetryConfig() {}
    /**
     * Every URL handed to play, in call order and including repeats, so retries show up as
     * duplicates.
     */
    val played = mutableListOf<String?>()
    /** Streams that never get past buffering. */
    val broken = mutableSetOf<String>()
    private val listeners = mutableListOf<PlayerEventListener>()
    private var state = AIMPlayerEvent.PlaybackState.STOPPED
    /**
     * Updated on each play and attached to every event, including errors.
     */
    private var sourceType = SourceType.UNKNOWN
    override var bearer: UrlStream? = null

    /**
     * Stores the new state first, so a listener that reads playbackState during the callback sees
     * the new value.
     */
    private fun send(newState: AIMPlayerEvent.PlaybackState) {
        state = newState
        val evt = AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PLAYBACK, newState, sourceType)
        // Iterates over a copy, so a listener may add or remove listeners during dispatch without
        // a ConcurrentModificationException.
        listeners.toList().forEach { it.playerEventReceived(evt) }
    }

    /**
     * Reports ERROR carrying a STOPPED state and sends no PLAYBACK event, so only error handlers
     * react.
     */
    fun fail() {
        val evt = AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.ERROR, AIMPlayerEvent.PlaybackState.STOPPED, sourceType)
        state = AIMPlayerEvent.PlaybackState.STOPPED
        listeners.toList().forEach { it.playerEventReceived(evt) }
    }

    override fun play(bearer: UrlStream, source: MediaSource, service: MediaService, startPosition: Long) {
        this.bearer = bearer
        sourceType = source.sourceType
        played += bearer.mediaUrl
        // A broken URL reports BUFFERING and never moves on to PLAYING by itself.
        send(if (bearer.mediaUrl in broken) AIMPlayerEvent.PlaybackState.BUFFERING else AIMPlayerEvent.PlaybackState.PLAYING)
    }

    /**
     * Resuming does not touch played; this is why the pause and resume test still counts one
     * entry.
     */
    override fun play() = send(AIMPlayerEvent.PlaybackState.PLAYING)
    override fun pause() = send(AIMPlayerEvent.PlaybackState.PAUSED)
    override fun stop() = send(AIMPlayerEvent.PlaybackState.STOPPED)
    /**
     * Dropping all listeners here means nothing is dispatched after clean-up.
     */
    override fun cleanUp() = listeners.clear()
    override fun seekTo(position: Long) = Unit
    override fun setMute(mute: Boolean) = Unit
    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // The check ignores a second registration, so one listener never receives an event twice.
        if (listener !in listeners) listeners += listener
    }
    override fun removePlayerEventListener(listener: PlayerEventListener) {
        listeners -= listener
    }

    override val playbackState get() = state
    override var volume = 1f
    override var playbackSpeed = 1f
    /**
     * Reports that it leaves retries to its caller, so every retry arrives as a new play call.
     */
    override val isHandlingRetries = false
    override val isHandlingAudioFocus = false
    override val bufferProgress = 0
    override val bufferedPositionMs = 0L
    override val bufferedDurationMs = 0L
    override val positionMs = 0L
    /**
     * -1 is returned as the duration, as for a stream whose length is not known.
     */
    override val durationMs = -1L
    override val startTimeMs = 0L
    override val audioSessionId: Int? = null
}
