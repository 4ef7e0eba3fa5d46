package com.obleno.core.network

import connectivity3.ConnectivityObserver
import network.state.NetworkState

/**
 * Invoked when cellular signal strength changes.
 * Updates connected network state if the currently connected network is in [NetworkState.NoConnectionState].
 */
internal class CellularSignalHandler(
    private val monitor: ConnectivityObserver
) : (Int) -> Unit {

    override fun invoke(signal: Int) {
        // Only a connected network still marked NoConnectionState gets its
        // state from the new signal value.
        val localConnectedNetwork = synchronized(monitor.lock) { monitor.connectedNetworkState }
        // Ignored when no network is connected; a signal never creates a connected state on its
        // own.
        if (localConnectedNetwork != null) {
            if (localConnectedNetwork.second is NetworkState.NoConnectionState) {
                val newCellularState: NetworkState =
                    monitor.handleCellularConnection(signal)
                monitor.updateConnectedNetworkState(
                    localConnectedNetwork.first to newCellularState
                )
            }
        }
    }
}
