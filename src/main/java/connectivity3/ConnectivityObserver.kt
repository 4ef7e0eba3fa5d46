package connectivity3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import network.state.NetworkState
import com.obleno.core.network.CellularSignalHandler
import com.obleno.core.network.NetworkCapabilitiesChangedHandler
import com.obleno.core.network.NetworkLostHandler

internal class ConnectivityObserver(context: Context) {
    private val wifiManager = context.getSystemService(WifiManager::class.java)

    /**
     * Wi-Fi or Ethernet stops cellular tracking and records its state; a cellular network is marked
     * without connection until telephony listening reports; any other transport is unknown. A lost
     * network clears the state when it is the one recorded.
     */
    internal val oblenoNetworkCallback: NetworkMonitor =
        NetworkMonitor(
            context.getSystemService(ConnectivityManager::class.java)!!,
            NetworkCapabilitiesChangedHandler(this),
            NetworkLostHandler(this)
        )

    /**
     * Read by the handlers above, which are built earlier; this works only because they first
     * run after initialize(), once construction is complete.
     */
    internal val oblenoTelephonyCallback: TelephonyMonitor = TelephonyMonitor(
        context.getSystemService(TelephonyManager::class.java)!!,
        CellularSignalHandler(this)
    )

    // Shared state to track the current network type
    internal var connectedNetworkState: Pair<Int, NetworkState>? = null
    /**
     * Guards connectedNetworkState, which is written from the network callback and telephony
     * executor threads.
     */
    internal val lock = Any()

    private fun getConnectedNetworkState(): Pair<Int, NetworkState>? {
        synchronized(lock) {
            return connectedNetworkState
        }
    }

    internal fun updateConnectedNetworkState(state: Pair<Int, NetworkState>?) {
        synchronized(lock) {
            if (connectedNetworkState != state) {
                connectedNetworkState = state
            }
        }
    }

    internal fun handleCellularConnection(state: Int): NetworkState.CellularState {
        return NetworkState.CellularState(state)
    }

    internal fun handleWifiInfo(capabilities: NetworkCapabilities): NetworkState {
        // From Android 12, Wi-Fi details come from the capabilities' transportInfo; before that,
        // from WifiManager.
        val info: WifiInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            capabilities.transportInfo as? WifiInfo
        } else {
            wifiManager?.connectionInfo
        }
        // A networkId of -1 means no configured network is associated, so this reports
        // Disconnected rather than Wi-Fi.
        if (info == null || info.networkId == -1) {
            return NetworkState.NoConnection
        }
        val ssid = info.ssid
        return NetworkState.WifiState(
            info.networkId,
            WifiInfo.getDetailedStateOf(info.supplicantState).name,
            ssid
        )
    }

    /**
     * Null until a callback records a state, and again after the network is lost.
     */
    fun getCurrentNetworkState(): NetworkState? {
        var result: NetworkState? = null
        synchronized(lock) {
            connectedNetworkState?.let {
                result = it.second
            }
        }
        return result
    }

    /**
     * Each unregister returns early when not registered, so repeated calls are harmless.
     */
    fun cleanAllNetworkCallbacks() {
        oblenoTelephonyCallback.unregisterTelephonyCallback()
        oblenoNetworkCallback.unregisterNetworkCallback()
    }

    /**
     * Only the network callback is registered here; telephony listening starts once a cellular
     * network is reported.
     */
    fun initialize() {
        oblenoNetworkCallback.registerNetworkCallback()
    }
}
