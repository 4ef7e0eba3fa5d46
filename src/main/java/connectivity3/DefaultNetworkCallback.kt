/*
 * Relays capability changes and network losses to the lambdas on a NetworkMonitor without the
 * location flag; NetworkMonitor uses it below Android 12, both for the default-network callback
 * and for the older request.
 */
package connectivity3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class DefaultNetworkCallback(private val monitor: NetworkMonitor) :
    ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        monitor.onNetworkConnected.invoke(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.onLost.invoke(network)
    }
}
