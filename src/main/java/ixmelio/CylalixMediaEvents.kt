/*
 * Wraps an optional MediaEvents delegate and forwards each playback event to it, writing a debug
 * log line first. Every forwarder uses a null-safe call, so with no delegate, or after reset,
 * calls only log and reach nothing. The delegate is a public var, so it can also be replaced
 * directly.
 */
package ixmelio

import com.obleno.cylalix.interaction.InteractionType
import com.obleno.cylalix.interaction.PlayerState
import logging.DefaultLogger
import com.obleno.cylalix.media.MediaEvents

/**
 * Suppresses the function-count lint warning that the one-method-per-event layout would raise.
 */
@Suppress("TooManyFunctions")
class CylalixMediaEvents(var mediaEvents: MediaEvents?) {
    /**
     * Logs the delegate once at construction, including when it is null.
     */
    init {
        DefaultLogger.d(TAG, "CylalixMediaEvents() called with: mediaEvents = [$mediaEvents]")
    }

    fun adUserInteraction(interactionType: InteractionType) {
        DefaultLogger.d(TAG, "adUserInteraction() called with: interactionType = [$interactionType]")
        mediaEvents?.adUserInteraction(interactionType)
    }

    fun bufferFinish() {
        DefaultLogger.d(TAG, "bufferFinish() called")
        mediaEvents?.bufferFinish()
    }

    fun bufferStart() {
        DefaultLogger.d(TAG, "bufferStart() called")
        mediaEvents?.bufferStart()
    }

    fun complete() {
        DefaultLogger.d(TAG, "complete() called")
        mediaEvents?.complete()
    }

    fun firstQuartile() {
        DefaultLogger.d(TAG, "firstQuartile() called")
        mediaEvents?.firstQuartile()
    }

    fun midpoint() {
        DefaultLogger.d(TAG, "midpoint() called")
        mediaEvents?.midpoint()
    }

    fun pause() {
        DefaultLogger.d(TAG, "pause() called")
        mediaEvents?.pause()
    }

    fun playerStateChange(playerState: PlayerState) {
        DefaultLogger.d(TAG, "playerStateChange() called with: playerState = [$playerState]")
        mediaEvents?.playerStateChange(playerState)
    }

    /**
     * Drops the delegate without logging; every later forwarder becomes a log-only call until
     * mediaEvents is assigned again.
     */
    fun reset() {
        this.mediaEvents = null
    }

    fun resume() {
        DefaultLogger.d(TAG, "resume() called")
        mediaEvents?.resume()
    }

    fun skipped() {
        DefaultLogger.d(TAG, "skipped() called")
        mediaEvents?.skipped()
    }

    /**
     * CylalixTracker calls this with its start offset converted to Float and the player volume,
     * both passed through unchanged.
     */
    fun start(duration: Float, audioPlayerVolume: Float) {
        DefaultLogger.d(TAG, "start() called with: duration = [$duration], audioPlayerVolume = [$audioPlayerVolume]")
        mediaEvents?.start(duration, audioPlayerVolume)
    }

    fun thirdQuartile() {
        DefaultLogger.d(TAG, "thirdQuartile() called")
        mediaEvents?.thirdQuartile()
    }

    fun volumeChange(audioPlayerVolume: Float) {
        DefaultLogger.d(TAG, "volumeChange() called with: audioPlayerVolume = [$audioPlayerVolume]")
        mediaEvents?.volumeChange(audioPlayerVolume)
    }

    /**
     * Prefixes every log line written by this class.
     */
    companion object {
        const val TAG = "P:CylalixMediaEvents"
    }
}
