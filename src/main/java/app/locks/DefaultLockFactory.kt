/*
 * Builds one high-performance Wi-Fi lock and one partial wake lock from the context, each tagged
 * with the app name plus the given lock name. Every controller it creates shares these same two
 * instances.
 */
package app.locks

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import app.core.ResStrings
import java.lang.ref.WeakReference

class DefaultLockFactory(
    contextWr: WeakReference<Context>,
    private val wifiLockName: String,
    private val wakeLockName: String
) : LockFactory {

    private var wifiLock: WifiManager.WifiLock? = null
    private var wakeLock: PowerManager.WakeLock? = null

    init {
        // If the weak reference is already cleared, both locks stay null, and the controllers
        // created from them acquire and release nothing.
        contextWr.get()?.let { context ->
            wifiLock = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                ?.run {
                    createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, context.getString(ResStrings.app_name) + ":" + wifiLockName)
                }?.apply {
                    // Not reference counted, so a single release undoes any number of acquires.
                    setReferenceCounted(false)
                }

            wakeLock = (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)
                ?.run {
                    newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getString(ResStrings.app_name) + ":" + wakeLockName)
                }
        }
    }

    override fun create(): LockController = LockController(
        wifiLock,
        wakeLock,
        wifiLockName,
        wakeLockName
    )

}
