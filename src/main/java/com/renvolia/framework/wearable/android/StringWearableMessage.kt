/*
 * Wraps a plain string as a wearable message whose data is that string.
 */
package com.renvolia.framework.wearable.android

import com.renvolia.framework.base.wearable.WearableMessage

class StringWearableMessage(
    val message: String
) : WearableMessage {
    override val data: String = message
}
