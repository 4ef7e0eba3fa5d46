/*
 * Watches the phone's call state and passes each state value to onCallStateChanged. On Android 12
 * (S) and later it registers a TelephonyCallback that runs on its own single-thread executor; on
 * older releases it hands the legacy listener to TelephonyManager.listen. The registered flag
 * makes a repeat register or unregister return without doing anything. The flag changes only after
 * the platform call returns without throwing, and any exception is logged rather than passed to
 * the caller.
 */
package telephony

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.obleno.common.log.LogType
import logging.SdkLogger
import phonestate.CallStateListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class CallStateMonitor(
  internal val telephonyManager: TelephonyManager,
  internal val onCallStateChanged: (Int) -> Unit,
) {
  /**
   * Stays false when registration throws, so a later registerTelephonyCallback call tries again.
   */
  private val registered = AtomicBoolean(false)
  private var callbackExecutor: ExecutorService? = null
  /**
   * Built lazily, so the S-only Api31 class is created only on the S branch.
   */
  private val telephonyCallback = lazy {
    Api31(onCallStateChanged = {
      onCallStateChanged(it)
    })
  }
  private val legacyListener = lazy {
    CallStateListener(onCallStateChanged = {
      onCallStateChanged(it)
    })
  }

  fun isRegistered(): Boolean = registered.get()

  fun registerTelephonyCallback() {
    if (registered.get()) return
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        telephonyCallback.value?.let {
          // Each registration gets a fresh executor, and unregisterTelephonyCallback shuts it down
          // and clears it.
          callbackExecutor = Executors.newSingleThreadExecutor()
          telephonyManager.registerTelephonyCallback(callbackExecutor!!, it)
        }
      } else {
        telephonyManager.listen(legacyListener.value, PhoneStateListener.LISTEN_CALL_STATE)
      }
      registered.set(true)
    } catch (e: Exception) {
      SdkLogger.log(LogType.e, "TelephonyCallback", e.message.orEmpty())
    }
  }

  fun unregisterTelephonyCallback() {
    if (!registered.get()) return
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        telephonyCallback.value?.let {
          telephonyManager.unregisterTelephonyCallback(it)
        }
        callbackExecutor?.shutdown()
        callbackExecutor = null
      } else {
        // The lazy value returns the same listener instance that was registered, so LISTEN_NONE
        // stops that listener's updates.
        telephonyManager.listen(legacyListener.value, PhoneStateListener.LISTEN_NONE)
      }
      registered.set(false)
    } catch (e: Exception) {
      SdkLogger.log(LogType.e, "TelephonyCallback", e.message.orEmpty())
    }
  }

  @RequiresApi(Build.VERSION_CODES.S)
  private class Api31(private val onCallStateChanged: (Int) -> Unit): TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
      onCallStateChanged.invoke(state)
    }
  }
}
