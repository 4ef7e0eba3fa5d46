package com.obleno.core.identity

import android.content.Context
import messaging.LocalDataStore
import wearable.MessageNode

internal class WatchTapTapCapabilityRequest(
    private val context: Context,
    private val node: MessageNode,
) {
    suspend fun send() {
        // Sends the capability request message to the node's id.
        LocalDataStore(context).sendMessage("/get_watch-tap-tap_capability", node.id)
    }
}
