/*
 * Read-only WearableMessageData pairing a numeric message id with string data.
 */
package app.wearable.message

import com.renvolia.framework.base.wearable.player.WearableMessageData

class WearableMessage(override val messageId: Int, override val data: String) :
    WearableMessageData
