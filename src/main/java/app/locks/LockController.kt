/*
 * Acquires or releases a Wi-Fi lock and a wake lock together. Null locks are skipped, and the held
 * state is checked first, so repeated calls with the same flag only log. The lock names are used
 * only in log lines.
 */
package app.locks

import android.net.wifi.WifiManager
import android.os.PowerManager
import logging.Logger

class LockController(
    private var wifiLock: WifiManager.WifiLock? = null,
    private var wakeLock: PowerManager.WakeLock? = null,
    private val wifiLockName: String,
    private val wakeLockName: String
) {

    private fun acquireWifiLock(lock: WifiManager.WifiLock?) {
        if (canAcquireWifiLock(lock)) {
            Logger.d(this, "Acquire WifiLock $wifiLockName")
            lock?.acquire()
        }
    }

    private fun acquireWakeLock(lock: PowerManager.WakeLock?) {
        if (canAcquireWakeLock(lock)) {
            Logger.d(this, "Acquire WakeLock $wakeLockName")
            lock?.acquire()
        }
    }

    /**
     * A lock may be acquired only if it exists and is not held. The paired release checks require
     * it to be held, so a lock that is not held is never released.
     */
    private fun canAcquireWakeLock(wakeLock: PowerManager.WakeLock?) =
        wakeLock != null && !wakeLock.isHeld

    private fun canAcquireWifiLock(wifiLock: WifiManager.WifiLock?) =
        wifiLock != null && !wifiLock.isHeld

    private fun canReleaseWakeLock(wakeLock: PowerManager.WakeLock?) =
        wakeLock != null && wakeLock.isHeld

    private fun canReleaseWifiLock(wifiLock: WifiManager.WifiLock?) =
        wifiLock != null && wifiLock.isHeld

    private fun releaseWifiLock(lock: WifiManager.WifiLock?) {
        if (canReleaseWifiLock(lock)) {
            Logger.d(this, "Release WifiLock $wifiLockName")
            lock?.release()
        }
    }

    private fun releaseWakeLock(lock: PowerManager.WakeLock?) {
        if (canReleaseWakeLock(lock)) {
            Logger.d(this, "Release WakeLock $wakeLockName")
            lock?.release()
        }
    }

    /**
     * Synchronized so the check-then-act steps in the helpers cannot interleave between threads
     * sharing this controller. True acquires both locks; false releases both.
     */
    @Synchronized
    fun lock(locked: Boolean) {
        Logger.d(this, "lock($locked)")
        if (locked) {
            acquireWifiLock(wifiLock)
            acquireWakeLock(wakeLock)
        } else {
            releaseWifiLock(wifiLock)
            releaseWakeLock(wakeLock)
        }
    }

}
