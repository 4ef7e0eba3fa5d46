/*
 * Sends a fixed capability-request message path to one watch node through WatchMessageSender. It
 * builds a new sender on every call to send and returns nothing.
 */
package com.obleno.core.identity

import android.content.Context
import com.ad.core.wear.communication.WatchMessageSender
import com.google.android.gms.wearable.Node

internal class WatchTapTapCapabilityRequest(
    private val context: Context,
    private val node: Node,
) {
    suspend fun send() {
        WatchMessageSender(context).sendMessage("/get_watch-tap-tap_capability", node.id)
    }
}
