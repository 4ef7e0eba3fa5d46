package player2

/**
 * Callbacks registered through addConnectionCallback and removed through removeConnectionCallback.
 */
interface ConnectionListener {
    fun onConnected()
    fun onDisconnected()
}
