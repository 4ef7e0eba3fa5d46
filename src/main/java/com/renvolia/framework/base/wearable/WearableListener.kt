package com.renvolia.framework.base.wearable

/**
 * implement this listener to receive callbacks from your transport implementation
 */
interface WearableListener {

    /**
     * Called when a message is received from @from.
     */
    fun onReceive(response: WearableMessage, from: WearableSender): Boolean

    /**
     * Callback of the sent message associated with the @WearableMessage
     */
    fun onSent(message: WearableMessage)

    /**
     * An error has occurred for the message
     */
    fun onError(message: WearableMessage)

    /**
     * Called when the connected nodes of a provider change
     * @nodes is a collection of connected nodes at the time of calling
     */
    fun onConnectedNodesChanged(provider: WearableProvider<*>, nodes: List<WearableNode>)

}
