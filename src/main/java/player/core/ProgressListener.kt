package player.core

/**
 * Called with the start time, position, duration and buffer progress.
 */
interface ProgressListener {

    fun onProgressUpdated(startTimeMs: Long,
                          positionMs: Long,
                          durationMs: Long,
                          bufferProgress: Int)

}
