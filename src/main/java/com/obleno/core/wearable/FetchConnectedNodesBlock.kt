package com.obleno.core.wearable

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlin.jvm.internal.Ref
import com.ad.core.wear.communication.WatchMessageSender as LocalDataStore

/**
 * Stores the currently connected nodes in [resultRef], or null when they can't be fetched.
 */
internal class FetchConnectedNodesBlock(
    private val resultRef: Ref.ObjectRef<List<Node>?>,
    private val client: LocalDataStore,
) {
    suspend fun run() {
        resultRef.element = try {
            // Blocks this coroutine until the node query finishes; any failure, including
            // interruption, leaves null rather than an empty list.
            Tasks.await(Wearable.getNodeClient(client.appContext).connectedNodes)
        } catch (e: Exception) {
            null
        }
    }
}
