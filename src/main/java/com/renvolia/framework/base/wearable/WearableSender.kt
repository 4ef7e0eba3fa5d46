package com.renvolia.framework.base.wearable

import java.io.Serializable
import java.util.HashMap

/**
 * details used for the sender of the message.
 *
 * @provider and @id identify where a reply to the message should be sent.
 *
 * @extras holds optional provider specific values.
 *
 */
class WearableSender (
        val id: String,
        val provider: WearableTransport,
        val extras : HashMap<String,Serializable>?
)
