/*
 * Wraps an identified message as JSON text for a wearable provider; from builds the text and the
 * constructor only stores it.
 */
package com.renvolia.framework.wearable

import com.renvolia.framework.base.wearable.IdentifiedMessage
import com.renvolia.framework.base.wearable.WearableMessage

import org.json.JSONObject

class ProviderMessage constructor(message: String) : WearableMessage {
    override val data: String = message

    companion object {
        /**
         * For messageId 3 and data "x" this yields {"messageId":3,"data":"x"}. Each call creates a
         * new instance, and equality is by identity, so each result is a distinct map key.
         */
        fun from(wearableMessage: IdentifiedMessage): WearableMessage {
            val obj: JSONObject = JSONObject()
            obj.put("messageId", wearableMessage.messageId)
            obj.put("data", wearableMessage.data)
            val m: String = obj.toString()

            return ProviderMessage(m)
        }
    }

    override fun toString(): String {
        return "ProviderMessage(message: $data)"
    }
}
