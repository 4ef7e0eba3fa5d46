/*
 * Progress poller that does nothing: polling calls and listener registration are ignored, and the
 * update interval always reads 0 and ignores writes.
 */
package player.core

class NoOpProgressPoller : ProgressPoller {

    override fun pollForPosition() {
    }

    override fun stopPollingForPosition() {
    }

    override var updateIntervalMs: Long
        get() = 0L
        set(updateInterval) {
        }

    override fun addProgressCallback(callback: ProgressListener) {
    }

    override fun removeProgressCallback(callback: ProgressListener) {
    }

}
