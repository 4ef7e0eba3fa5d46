/*
 * Relays default-network events from ConnectivityManager to the lambdas stored on a
 * NetworkMonitor, which registers it only on Android 12 and above.
 */
package connectivity3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * The flag asks the system to keep location-sensitive fields in the capabilities passed on.
 */
internal class CapabilitiesCallback(private val monitor: NetworkMonitor) :
    ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        monitor.onNetworkConnected.invoke(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.onLost.invoke(network)
    }
}
