package com.ad.core.wear.communication

import android.content.Context

import com.ad.core.utils.common.ParcelableUtils

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchMessageSender(internal val appContext: Context) {

    /**
     * Returns a list of connected Wear Nodes, or null if they cannot be queried
     */
    suspend fun getConnectedWearables(): List<Node>? = withContext(Dispatchers.IO) {
        try {
            // Tasks.await blocks, which is why both calls run on Dispatchers.IO.
            val nodeClient = Wearable.getNodeClient(appContext)
            Tasks.await(nodeClient.connectedNodes)
        } catch (exception: Exception) {
            // The wearable node API is not available: return null.
            null
        }
    }

    /**
     * Sending a message can either be done:
     *  * To a specific node (wear device), if it is connected
     *  * To all nodes simultaneously (broadcast)
     */
    @JvmOverloads
    suspend fun sendMessage(path: String?, nodeId: String? = null, message: WearableMessage? = null): Unit = withContext(Dispatchers.IO) {
        val connectedNodeSet = mutableSetOf<String>()
        val nodeClient = Wearable.getNodeClient(appContext)
        val connectedNodes = nodeClient.connectedNodes
        // A null message is sent as an empty payload, so the receiver still gets the path.
        val marshalledTrackingUrlInfo = message?.let { ParcelableUtils.marshall(it) } ?: byteArrayOf()
        try {
            Tasks.await(connectedNodes).forEach { connectedNodeSet.add(it.id) }
            // With no connected nodes nothing is sent and no error is raised.
            if (connectedNodeSet.isNotEmpty()) {
                // A nodeId that is null or not currently connected falls back to broadcasting to
                // every connected node.
                if (nodeId != null && connectedNodeSet.contains(nodeId)) {
                    Tasks.await(
                        Wearable.getMessageClient(appContext)
                            .sendMessage(nodeId, path, marshalledTrackingUrlInfo)
                    )
                } else {
                    // Sends go one after another; a failure on one node aborts the rest because
                    // the catch wraps the whole loop.
                    connectedNodeSet.forEach { error ->
                        Tasks.await(
                            Wearable.getMessageClient(appContext)
                                .sendMessage(error, path, marshalledTrackingUrlInfo)
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // Failures while querying the nodes or sending the message are ignored.
        }
    }
}
