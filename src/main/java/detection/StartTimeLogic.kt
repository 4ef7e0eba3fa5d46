/*
 * Played time is spentTime (the banked stretches) plus the running stretch since startTimestamp,
 * measured with elapsedRealtime so wall-clock changes do not affect it. The detector calls
 * initLogic, then markStartTimestamp and addSpentTime around each playing stretch. A main-thread
 * handler posts updateDetecting for the moment the threshold is reached, so detection switches on
 * without waiting for another event.
 */
package detection

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Keeps the ad playing time a detector has seen (paused and buffering time left out), so that
 * detection starts once the initial inactivity time has played. Times are in seconds.
 */
internal class StartTimeLogic(private val detector: BaseDetector) {
    private var spentTime = 0.0
    private var startTimestamp: Long? = null
    private var maxDuration: Double? = null
    private val handler = Handler(Looper.getMainLooper())
    private val recheck = Runnable { detector.updateDetecting() }

    private val inactivityTime: Double
        get() = detector.initialInactivityTime ?: detector.defaultInitialInactivityTime

    /** True once the played time reaches the initial inactivity time. */
    val shouldDetect: Boolean
        get() = getElapsedTime() >= inactivityTime

    /** Played time so far, with the running stretch since the last start mark. */
    fun getElapsedTime(): Double =
        spentTime + (startTimestamp?.let { (SystemClock.elapsedRealtime() - it) / 1000.0 } ?: 0.0)

    /** Starts counting again from zero, with [detectDuration] as the longest listening time. */
    fun initLogic(detectDuration: Double?) {
        cleanLogic()
        maxDuration = detectDuration
    }

    /** Playing (again): counts from now, and re-checks detection when the inactivity time ends. */
    fun markStartTimestamp() {
        startTimestamp = SystemClock.elapsedRealtime()
        handler.removeCallbacks(recheck)
        // Example: with a 5 s inactivity time and 3.2 s already played, updateDetecting runs 1800
        // ms later. If the threshold has already passed, nothing is posted.
        val remaining = inactivityTime - getElapsedTime()
        if (remaining > 0) {
            handler.postDelayed(recheck, (remaining * 1000).toLong())
        }
    }

    /** Playing stops: banks the running stretch. */
    fun addSpentTime() {
        // When playback is not running, startTimestamp is null and the banked time stays
        // unchanged.
        startTimestamp?.let { spentTime += (SystemClock.elapsedRealtime() - it) / 1000.0 }
        startTimestamp = null
        handler.removeCallbacks(recheck)
    }

    /** On resume, the ad's play position (when known) is the played time. */
    fun checkOffset(playTime: Double?) {
        // A missing or negative position keeps the counted time. Otherwise the position replaces
        // it, and a new stretch starts now.
        if (playTime != null && playTime >= 0) {
            spentTime = playTime
            markStartTimestamp()
        }
    }

    fun cleanLogic() {
        spentTime = 0.0
        startTimestamp = null
        maxDuration = null
        handler.removeCallbacks(recheck)
    }
}
