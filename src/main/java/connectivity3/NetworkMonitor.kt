/*
 * Registers one ConnectivityManager callback and sends its capability-change and loss events into
 * the two lambdas given at construction. The callback is CapabilitiesCallback on Android 12 and
 * above and DefaultNetworkCallback otherwise. Unregistering makes the same choice, so both paths
 * name the same object. The registered flag turns repeat register or unregister calls into no-ops.
 */
package connectivity3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.obleno.common.log.LogType

import java.util.concurrent.atomic.AtomicBoolean

import logging.SdkLogger

// Monitors network capability changes and network losses
internal class NetworkMonitor(
    internal val connectivityManager: ConnectivityManager,
    internal val onNetworkConnected: (Network, NetworkCapabilities) -> Unit,
    internal val onLost: (Network) -> Unit
) {
    /**
     * Set only after the system call returns normally, so a failed register leaves it false and a
     * later call tries again.
     */
    private val registered = AtomicBoolean(false)

    private val callbackTelephony by lazy {
        DefaultNetworkCallback(this)
    }

    // Only available on Android 12 and above
    private val api31TelephonyCallback: ConnectivityManager.NetworkCallback? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) CapabilitiesCallback(this) else null
    }

    val isRegistered: Boolean
        get() = registered.get()

    fun registerNetworkCallback() {
        if (registered.get()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android 7 and above the callback follows only the system default network;
                // api31TelephonyCallback is null below Android 12, so the elvis falls back to
                // DefaultNetworkCallback.
                connectivityManager.registerDefaultNetworkCallback(api31TelephonyCallback ?: callbackTelephony)
            } else {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .build(),
                    callbackTelephony
                )
            }
            registered.set(true)
        } catch (exception: java.lang.Exception) {
            SdkLogger.log(LogType.e, "NetworkCallback", exception.message.orEmpty())
        }
    }


    fun unregisterNetworkCallback() {
        if (registered.get().not()) return

        connectivityManager.unregisterNetworkCallback(api31TelephonyCallback ?: callbackTelephony)
        registered.set(false)
    }
}
