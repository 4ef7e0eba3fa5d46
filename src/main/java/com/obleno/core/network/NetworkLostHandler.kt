package com.obleno.core.network

import android.net.Network
import connectivity3.ConnectivityObserver

/**
 * Invoked when a network is lost. Clears the connected network state if the lost network was the connected one.
 */
internal class NetworkLostHandler(
    private val monitor: ConnectivityObserver
) : (Network) -> Unit {

    override fun invoke(network: Network) {
        // The connected network is read under the lock and then used as a local copy, so the check
        // below runs without holding it.
        val localConnectedNetwork = synchronized(monitor.lock) { monitor.connectedNetworkState }
        localConnectedNetwork?.let {
            // Networks are matched by hashCode, the same key stored when the state was set.
            if (network.hashCode() == it.first) {
                // If network was previously connected
                monitor.updateConnectedNetworkState(null)
            }
        }
    }
}
