/*
 * Polls the podcast player's current time against the RAD manager on a repeating delay. The loop
 * stops by itself once adRadManager becomes null, because the run then returns before reposting.
 */
package podcast.ad

import app.podcast.OblenoPodcastManager

/**
 * Posted on the podcast manager's main-thread handler once its RAD events are registered: checks
 * the podcast's position against them, then runs again after radUpdateDelayMs while a RAD manager
 * is set. Playback end and cleanup remove it from the handler.
 */
internal class RadUpdateRunnable(private val manager: OblenoPodcastManager) : Runnable {
    override fun run() {
        val radManager = manager.adRadManager ?: return
        radManager.checkEvent(manager.player.currentTime)
        // A repeated registration posts this task again; one pending run is kept.
        manager.handler.removeCallbacks(this)
        // The delay is read on every run, so a changed radUpdateDelayMs applies from the next
        // cycle.
        manager.handler.postDelayed(this, manager.radUpdateDelayMs)
    }
}
