package com.renvolia.framework.base.wearable

/**
 *
 * A controller for sending/receiving messages between wear devices and their peers.
 * If the message is an identified message then use @registerForRequests and implement the @IdentifiedMessageListener
 *
 */
interface WearableController2 {

    /**
     * Builds a message with the type defined by @request and the given data
     */
    fun newMessage(request: MessageIdentifier, data: String) : IdentifiedMessage

    /**
     * Make an attempt to send a message with the given identifier and data.
     */
    fun sendMessage(identifier: MessageIdentifier, data: String)

    /**
     * is the controller connected to a device either wear or peer
     */
    fun isNodeConnected() : Boolean

    /**
     * is this a wear device
     */
    fun isWearDevice() : Boolean

    /**
     * clearDown resources such as established connections
     */
    fun clearDown()

    /**
     * register a listener for messages with the given identifiers
     */
    fun registerForRequests(listener: IdentifiedMessageListener, vararg requests: MessageIdentifier)

    /**
     * unregister any listeners for the given identifiers
     */
    fun unRegisterForRequests(vararg requests: MessageIdentifier)

    /**
     * Make an attempt to send a message using the details of the given sender
     */
    fun sendMessage(message: IdentifiedMessage, sender: WearableSender)

    /**
     * Listeners are told when the connected nodes of any provider change.
     */
    fun addListener(listener: ConnectedNodesListener)

    /**
     * Stops connected-node callbacks to a listener previously passed to addListener.
     */
    fun removeListener(listener: ConnectedNodesListener)
}
