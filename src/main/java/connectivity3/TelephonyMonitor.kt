/*
 * Listens for cellular data connection state changes and passes each state integer to the
 * onDataConnectionStateChanged lambda. On Android 12 and above it registers a TelephonyCallback
 * that runs on a single-thread executor, created at registration and shut down at unregistration.
 * Below that it uses the PhoneStateListener listen API with LISTEN_DATA_CONNECTION_STATE. An
 * AtomicBoolean makes repeat register or unregister calls no-ops.
 */
package connectivity3

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import com.obleno.common.log.LogType

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import logging.SdkLogger

internal class TelephonyMonitor(
    internal val telephonyManager: TelephonyManager,
    internal val onDataConnectionStateChanged: (Int) -> Unit
) {
    private val registered = AtomicBoolean(false)
    /**
     * Created on each Android 12+ registration, then shut down and cleared on unregistration.
     */
    private var executor: ExecutorService? = null

    private val callbackTelephony by lazy {
        DataConnectionStateListener(this)
    }

    // Only available on Android 12 and above
    private val api31TelephonyCallback: TelephonyCallback? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            object : TelephonyCallback(), TelephonyCallback.DataConnectionStateListener {
                override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
                    // The network type argument is dropped; only the state reaches the lambda.
                    this@TelephonyMonitor.onDataConnectionStateChanged(state)
                }
            }
        } else {
            null
        }
    }

    val isRegistered: Boolean
        get() = registered.get()

    // Listens for cellular data connection state changes
    fun registerTelephonyCallback() {
        if (registered.get()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                api31TelephonyCallback?.let {
                    executor = Executors.newSingleThreadExecutor()
                    telephonyManager.registerTelephonyCallback(executor!!, it)
                }
            } else {
                telephonyManager.listen(
                    callbackTelephony,
                    PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                )
            }
            // Reached only if registration did not throw, so a failed attempt can be retried by
            // calling again.
            registered.set(true)
        } catch (exception: java.lang.Exception) {
            SdkLogger.log(LogType.e, "TelephonyCallback", exception.message.orEmpty())
        }
    }


    fun unregisterTelephonyCallback() {
        if (registered.get().not()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                api31TelephonyCallback?.let {
                    telephonyManager.unregisterTelephonyCallback(it)
                }
                // Shutdown lets the executor's thread end once queued callbacks finish; clearing
                // the field lets the next registration create a fresh executor.
                executor?.shutdown()
                executor = null
            } else {
                telephonyManager.listen(
                    callbackTelephony,
                    PhoneStateListener.LISTEN_NONE
                )
            }
            registered.set(false)
        } catch (exception: java.lang.Exception) {
            SdkLogger.log(LogType.e, "TelephonyCallback", exception.message.orEmpty())
        }
    }
}
