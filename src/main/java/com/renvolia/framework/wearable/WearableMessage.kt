/*
 * Turns a raw wearable message, whose data is a JSON string, into a message with an id and
 * payload, or null when parsing fails.
 */
package com.renvolia.framework.wearable

import app.core.AppContextHolder
import com.renvolia.framework.base.wearable.IdentifiedMessage
import com.renvolia.framework.wearable.ProviderMessage
import org.json.JSONObject

class WearableMessage(
    override val messageId: Int,
    override val data: String
) : IdentifiedMessage {

    companion object {

        /**
         * For data {"messageId":3,"data":"x"} this returns id 3 and payload "x".
         */
        fun from(providerMessage: com.renvolia.framework.base.wearable.WearableMessage): WearableMessage? =
            try {
                val json = JSONObject(providerMessage.data)
                WearableMessage(
                    messageId = json.getInt("messageId"),
                    data = json.getString("data")
                )
            }
            catch (e: Exception) {
                AppContextHolder.logger?.w(
                    WearableMessage::class.java.simpleName,
                    e,
                    "Error parsing message from wearable"
                )
                null
            }


    }
}
