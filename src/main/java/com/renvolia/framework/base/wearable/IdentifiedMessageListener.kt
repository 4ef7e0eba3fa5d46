package com.renvolia.framework.base.wearable

/**
 * Boolean results of onReceive report whether this listener handled the message.
 */
interface IdentifiedMessageListener {

    /**
     * Called when an identified message is received from @from.
     */
    fun onReceive(response: IdentifiedMessage, from: WearableSender): Boolean

    /**
     * Callback of the sent message associated with the @IdentifiedMessage
     */
    fun onSent(message: IdentifiedMessage)

    /**
     * An error has occurred for the message
     */
    fun onError(message: IdentifiedMessage)

}
