/*
 * Sorts a network's capabilities by transport and records the resulting state in the
 * ConnectivityObserver, keyed by the Network's hashCode, which NetworkLostHandler later matches to
 * clear it. Wi-Fi or Ethernet networks take their state from handleWifiInfo and unregister the
 * telephony callback. Any other non-cellular transport becomes UnknownState and also unregisters
 * it.
 */
package com.obleno.core.network

import android.net.Network
import android.net.NetworkCapabilities
import connectivity3.ConnectivityObserver
import network.state.NetworkState

/**
 * Invoked when a network's capabilities change. Updates Wi-Fi / cellular / Ethernet state.
 */
internal class NetworkCapabilitiesChangedHandler(
    private val monitor: ConnectivityObserver
) : (Network, NetworkCapabilities) -> Unit {

    override fun invoke(network: Network, networkCapabilities: NetworkCapabilities) {
        val hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val hasCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        val hasEthernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        // Branch order matters: a network that reports both Wi-Fi and cellular transports is
        // handled as Wi-Fi.
        when {
            hasWifi || hasEthernet -> {
                val connectionState = monitor.handleWifiInfo(networkCapabilities)
                monitor.updateConnectedNetworkState(network.hashCode() to connectionState)
                monitor.oblenoTelephonyCallback.unregisterTelephonyCallback()
            }
            hasCellular -> {
                // When the callback is already registered, nothing is written, so an existing
                // cellular state is not reset to NoConnectionState.
                if (!monitor.oblenoTelephonyCallback.isRegistered) {
                    // Cellular-only network without a registered telephony callback:
                    // mark it as NoConnectionState and register the callback, whose
                    // signal updates then set the cellular state.
                    monitor.updateConnectedNetworkState(network.hashCode() to NetworkState.NoConnectionState)
                    monitor.oblenoTelephonyCallback.registerTelephonyCallback()
                }
            }
            else -> {
                monitor.oblenoTelephonyCallback.unregisterTelephonyCallback()
                monitor.updateConnectedNetworkState(network.hashCode() to NetworkState.UnknownState)
            }
        }
    }
}
