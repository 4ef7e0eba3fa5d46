package player.core

/**
 * Called with the position, duration, buffered amount and player state.
 */
interface ProgressListener {

    fun onProgressUpdated(position: Long,
                          duration: Long,
                          buffered: Long,
                          state: Int)

}
