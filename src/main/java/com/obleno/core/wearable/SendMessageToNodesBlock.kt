package com.obleno.core.wearable

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Wearable
import com.ad.core.utils.common.ParcelableUtils as PayloadMarshaller
import com.ad.core.wear.communication.WatchMessageSender as LocalDataStore
import com.ad.core.wear.communication.WearableMessage as MessagePayload

/**
 * Sends [message] to [nodeId] if that node is connected, otherwise to every connected node.
 */
internal class SendMessageToNodesBlock(
    private val client: LocalDataStore,
    private val message: MessagePayload?,
    private val nodeId: String?,
    private val path: String,
) {
    suspend fun run() {
        val nodes = mutableSetOf<String>()
        val connectedNodes = Wearable.getNodeClient(client.appContext).connectedNodes
        // A null message is sent as an empty byte array, not skipped.
        val data: ByteArray = message?.let { PayloadMarshaller.marshall(it) } ?: ByteArray(0)

        try {
            // Node ids go into a set, so each connected node gets at most one message.
            Tasks.await(connectedNodes).let { nodeList ->
                nodeList.forEach { node -> nodes.add(node.id) }
            }

            // Send to the requested node when it is connected, else to all connected nodes
            if (nodes.isNotEmpty()) {
                // An unknown or disconnected nodeId falls back to a broadcast to every connected
                // node.
                if (nodeId != null && nodes.contains(nodeId)) {
                    Tasks.await(Wearable.getMessageClient(client.appContext).sendMessage(nodeId, path, data))
                } else {
                    // Sends run one after another; the first failure ends the loop and later nodes
                    // are not sent to.
                    nodes.forEach { id ->
                        Tasks.await(Wearable.getMessageClient(client.appContext).sendMessage(id, path, data))
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while fetching nodes or sending are ignored
        }
    }
}
