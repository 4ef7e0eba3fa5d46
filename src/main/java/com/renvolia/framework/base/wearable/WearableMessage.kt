package com.renvolia.framework.base.wearable

/**
 * message used to be transported by a @WearableTransport
 */
interface WearableMessage {

    /**
     * Raw payload; any message id must be carried inside this string.
     */
    val data : String

}
