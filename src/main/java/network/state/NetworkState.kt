/*
 * Models network status as a closed set: Wi-Fi and cellular cases carry data, and the rest are
 * data-free singletons, so a when over it can be exhaustive.
 */
package network.state

/**
 * A sealed class that holds different network states.
 */
internal sealed class NetworkState {

    data class WifiState(val id: Int, val wifiState: String, val ssid: String) : NetworkState() {
        override fun toString(): String {
            return "WifiConnectionWithFullDetails(id=$id, wifiState=$wifiState, ssid=$ssid)"
        }
    }

    data class CellularState(val networkTypeCode: Int) : NetworkState() {
        override fun toString(): String {
            return "CellularConnection(networkTypeCode=$networkTypeCode)"
        }
    }

    object NoConnection : NetworkState()

    /**
     * This is a separate object from NoConnection, and the two never compare equal.
     */
    object NoConnectionState : NetworkState()

    object UnknownState : NetworkState()

    object EthernetState : NetworkState()

}
