package com.renvolia.framework.base.wearable

/**
 *
 * message carrying string data and a message id
 */
interface IdentifiedMessage {

    /**
     * Payload is always a String, so structured data must be serialised by the caller.
     */
    val data : String

    /**
     * Matches the id of the MessageIdentifier used to build the message.
     */
    val messageId : Int
}
