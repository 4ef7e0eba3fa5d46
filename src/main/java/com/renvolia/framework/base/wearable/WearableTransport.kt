package com.renvolia.framework.base.wearable

/**
 * the transport interface to send messages and report received ones to a listener
 * use @WearableSender to reply back to sender
 */
interface WearableTransport  {

    fun sendMessage(message: WearableMessage)

    /**
     * The sender's id and provider identify where a reply should go.
     */
    fun sendMessage(message: WearableMessage, sender: WearableSender)

    /**
     * Only one listener slot is declared, so a later call is expected to replace the earlier one.
     */
    fun setListener(listener: WearableListener)

}
