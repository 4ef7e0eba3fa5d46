/*
 * Polls the playback position every updateIntervalMs and reports it to registered progress
 * listeners.
 */
package player.core

interface ProgressPoller {

    var updateIntervalMs: Long

    fun pollForPosition()

    fun stopPollingForPosition()

    fun addProgressCallback(callback: ProgressListener)

    fun removeProgressCallback(callback: ProgressListener)

    companion object {
        // Polls once per second by default.
        const val DEFAULT_UPDATE_INTERVAL_MS = 1000L
    }

}
