package connectivity2

/**
 * Handles subscriptions to new network information via
 * subscriptions to [ConnectivityCallback].
 */
interface ConnectivityCallbackRegistry {

    /**
     * Add a new connectivity callback to be called when
     * network information changes.
     *
     * @param connectivityCallback
     *            [ConnectivityCallback]
     */
    fun addConnectivityCallback(connectivityCallback: ConnectivityCallback)

    /**
     * Remove a connectivity callback.
     *
     * @param connectivityCallback
     *            [ConnectivityCallback]
     */
    fun removeConnectivityCallback(connectivityCallback: ConnectivityCallback)

}
