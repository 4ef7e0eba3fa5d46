/*
 * Runs on the manager's mainHandler and reposts itself, so the checks form one chain.
 * isTimerScheduled is the switch that ends the chain, and isTimerRunning marks a pass in progress.
 */
package ad.companion

/**
 * The companion manager's periodic check, every 500 ms while a companion is shown: each
 * registered model looks for new content and asks its view whether it is visible (a visible view
 * then fires the creative-view tracking once). Dead models are dropped; the task stops itself once
 * the timer is no longer scheduled.
 */
internal class CompanionTimerTask(private val manager: CompanionManager) : Runnable {
    override fun run() {
        if (!manager.isTimerScheduled.get()) return
        manager.isTimerRunning.set(true)
        // Drops any copy already queued, so the repost at the end leaves a single pending run.
        manager.mainHandler.removeCallbacks(this)
        manager.companionModelList.removeAll { it.get() == null }
        // Iterates a copy of the list, so models that change the list during their checks do not
        // disturb the loop.
        manager.companionModelList.toList().forEach { reference ->
            reference.get()?.let { model ->
                model.checkForNewData()
                model.checkVisibility()
            }
        }
        manager.isTimerRunning.set(false)
        if (manager.isTimerScheduled.get()) {
            manager.mainHandler.postDelayed(this, 500)
        }
    }
}
