package com.renvolia.framework.base.wearable

/**
 * Identifies a message type by its id.
 * Enums used for message identification implement this interface.
 */
interface MessageIdentifier {
    /**
     * Ids are compared against incoming message ids, so they should be unique per enum.
     */
    val id: Int
}
