package connectivity2

import com.renvolia.framework.base.util.connectivity.NetworkType

/**
 * Network Manager callback.
 */
interface ConnectivityCallback {

    /**
     * Called when internet has been detected.
     *
     * @param networkType
     *            [NetworkType]
     */
    fun onConnected(networkType: NetworkType)

    /**
     * Called when no internet has been detected.
     */
    fun onDisconnected()

}
