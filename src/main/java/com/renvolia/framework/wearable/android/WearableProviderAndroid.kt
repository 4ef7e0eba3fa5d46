/*
 * Connects this app to other Wear OS nodes through the Google Play services Wearable API and
 * passes string messages between them. init must run first: it keeps a weak context, loads the
 * local capability list from resources, registers the message listener and requests capability and
 * connected-node results. Capability results flow through onCapabilityChanged into
 * nodeCapabilities and, via updateNodeCompatibility, into compatibleNodes, which holds the nearby
 * nodes that advertise every local capability. Sending checks API availability, then on an IO
 * coroutine writes the payload on a fixed path; send results and incoming messages on that path
 * are passed to the registered listener.
 */
package com.renvolia.framework.wearable.android

import android.content.Context
import com.renvolia.framework.base.wearable.WearableListener
import com.renvolia.framework.base.wearable.WearableMessage
import com.renvolia.framework.base.wearable.WearableProvider
import com.renvolia.framework.base.wearable.WearableSender
import app.device.isWearDevice
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node

/**
 * WearableProviderAndroid
 *
 * Android provider to handle wearable communication.
 *
 */

object WearableProviderAndroid : WearableProvider<WearableConfig>() {
    override var config = WearableConfig.defaultConfig


    private var listener: WearableListener? = null
    override fun setListener(listener: WearableListener) {
        this.listener = listener
    }

    /**
     * Held weakly so this singleton does not keep the context alive; once it is cleared or before
     * init, both sendMessage overloads do nothing at all.
     */
    private var contextRef: WeakReference<Context>? = null
    private fun currentContext() = contextRef?.get()


    /**
     * Capability names per node, keyed by the Node object; a node keeps its entry even after its
     * list becomes empty.
     */
    private val nodeCapabilities = mutableMapOf<Node, MutableList<String>>()
    /**
     * Capabilities a peer must have, loaded in init; while this is empty no node is treated as
     * compatible.
     */
    private var myCapabilities: Array<String> = arrayOf()
    /**
     * Nearby nodes advertising every local capability, keyed by node id; the listener receives its
     * values whenever they change.
     */
    private val compatibleNodes = mutableMapOf<String, Node>()
    /**
     * Blocks on the node client task, so it must run off the main thread, as sendMessage does on
     * Dispatchers.IO. Example: connected A and B with only B compatible returns [B].
     */
    private fun connectedCompatibleNodeIds(context: Context): Collection<String> {
        return mutableListOf<String>().apply {
            val connectedNodes = Tasks.await(
                Wearable.getNodeClient(context).connectedNodes
            ).map { node -> node.id }

            for (nodeId in connectedNodes) {
                if (compatibleNodes.containsKey(nodeId)) this.add(nodeId)
            }
        }
    }

    private val messageListener = MessageClient.OnMessageReceivedListener { onMessageReceived(it) }
    /**
     * Applies one capability's current node set: first strips the name from every tracked node
     * outside the set, then adds it to each node in the set, re-checking compatibility at each
     * change. Example: capability x was on A and B, new info lists only B, so A loses x and leaves
     * compatibleNodes.
     */
    fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        val nodes = capabilityInfo.nodes.toList()
        val name = capabilityInfo.name

        // remove capabilities from nodes that no longer have this capability
        nodeCapabilities.forEach { (node, capabilities) ->
            if (
                !((nodes.isNotEmpty()) && (nodes.hasNodeWithId(node.id)))
            ) {
                // An empty node set reaches this line for every tracked node, removing the
                // capability from all of them.
                capabilities.remove(name)

                // update compatibility
                compatibleNodes[node.id]?.let { updateNodeCompatibility(it, capabilities) }
            }
        }

        // add new nodes with this capability
        nodes.forEach { node ->
            val capability = nodeCapabilities[node] ?: mutableListOf()
            if (node != null) {
                if (!capability.contains(name)) capability.add(name)
                // Stores the list back so a node seen for the first time gets its own entry.
                nodeCapabilities[node] = capability

                // update compatibility
                updateNodeCompatibility(node, nodeCapabilities[node] ?: listOf())
            }
        }



    }


    /**
     * Asynchronous: the callback runs when the availability task succeeds or fails, after this
     * method has returned.
     */
    private fun checkApiAvailable(context: Context, callback: (Boolean) -> Unit) {
        // Check to see if the Wearable API is available
        val api = GoogleApiAvailability.getInstance()
        val task =
            api.checkApiAvailability(Wearable.getMessageClient(context))
        task.addOnSuccessListener {
            callback(true)
        }
        task.addOnFailureListener {
            Logger.w(this, it, "Wearable API not available")
            callback(false)
        }
    }


    /**
     * Must be called before any send.
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        contextRef = WeakReference(context)
        myCapabilities =
            context.resources.getStringArray(WearableResourceIds.android_wear_capabilities)

        Logger.d(this, "My capabilities :\n${myCapabilities.joinToString()}")

        Wearable.getMessageClient(context).addListener(messageListener)

        Wearable.getCapabilityClient(context)
            .getAllCapabilities(1).addOnCompleteListener {
                onCapabilitiesResult(context, this, it)
            }

        // Connected nodes are only logged here; compatibility depends solely on the capability
        // results.
        Wearable.getNodeClient(context).connectedNodes.addOnCompleteListener {
            onConnectedNodesResult(this, it)
        }
    }

    /**
     * Broadcasts to connected compatible nodes; if there are none, nothing is sent and no listener
     * callback fires. An unavailable API gives a single onError.
     */
    override fun sendMessage(message: WearableMessage) {
        currentContext()?.let { context ->
            checkApiAvailable(context) { hasAPI ->
                if (hasAPI) CoroutineScope(Dispatchers.IO).launch {
                    connectedCompatibleNodeIds(context).forEach { id ->
                        sendMessageToNode(context, message, id)
                    }
                } else listener?.onError(message)
            }
        }
    }

    /**
     * Sends to to.id directly, without checking that the node is connected or compatible.
     */
    override fun sendMessage(message: WearableMessage, to: WearableSender) {
        currentContext()?.let { context ->
            checkApiAvailable(context) { hasAPI ->
                if (hasAPI) CoroutineScope(Dispatchers.IO).launch {
                    sendMessageToNode(context, message, to.id)
                } else listener?.onError(message)
            }
        }
    }

    private fun onCapabilitiesResult(
        context: Context, provider: WearableProviderAndroid, capabilitiesTask: Task<Map<String, CapabilityInfo>>
    ) {
        if (capabilitiesTask.isSuccessful) {
            // result is read only after isSuccessful, because reading it from a failed task
            // throws.
            val capabilities = capabilitiesTask.result.entries
            updateCapabilities(context, capabilities)
        } else {
            capabilitiesTask.exception?.let {
                Logger.w(provider, it, "Could not obtain watch capabilities")
            } ?: Logger.w(provider, "Could not obtain watch capabilities")

        }
    }

    private fun onConnectedNodesResult(
        provider: WearableProviderAndroid, nodesTask: Task<List<Node>>
    ) {
        if (nodesTask.isSuccessful) {
            Logger.d(provider, "Connected nodes :\n${nodesTask.result.joinToString("\n")}")
        } else {
            nodesTask.exception?.let {
                Logger.w(provider, it, "Could not obtain connected nodes")
            } ?: Logger.w(provider, "Could not obtain connected nodes")
        }
    }


    /**
     * Only messages on /WEARABLE_MESSAGE_PATH reach the listener; any other path is logged and
     * dropped. Bytes are decoded as UTF-8, matching toByteArray in sendMessageToNode.
     */
    private fun onMessageReceived(messageEvent: MessageEvent) {
        val msg = messageEvent.path
        val data = String(messageEvent.data)

        Logger.i(
            this, "OnMessage received, message : $msg : data : $data"
        )

        when (messageEvent.path) {
            "/WEARABLE_MESSAGE_PATH" -> {
                // The sender carries the source node id, so a reply can be sent with
                // sendMessage(message, to).
                listener?.onReceive(
                    StringWearableMessage(data),
                    WearableSender(messageEvent.sourceNodeId, this, HashMap<String, Serializable>())
                )
            }

            else -> {}
        }
    }

    /**
     * Feeds each capability through onCapabilityChanged, then logs the per-node result, labelled
     * by the remote side's device type.
     */
    private fun updateCapabilities(context: Context, capabilities: Set<Map.Entry<String, CapabilityInfo>>) {
        capabilities.forEach {
            onCapabilityChanged(it.value)
        }
        Logger.d(
            this, "${if (context.isWearDevice) "Phone" else "Wearable"} capabilities :\n" +
                    "${
                        nodeCapabilities.entries.joinToString("\n") { "${it.key.displayName}: ${it.value.joinToString()}" }
                    } "
        )
    }

    private fun List<Node>.hasNodeWithId(id: String) = any {
        it.id == id
    }

    /**
     * The outcome is reported asynchronously: success logs the task result and calls onSent,
     * failure logs and calls onError.
     */
    private fun sendMessageToNode(
        context: Context, message: WearableMessage, nodeId: String
    ) {
        val client = Wearable.getMessageClient(context)
        val onSuccess: ((Int?) -> Unit) = {
            Logger.d(this, "Send message onSuccess, message : $message : result $it")
            listener?.onSent(message)
        }
        client.sendMessage(
            nodeId, "/WEARABLE_MESSAGE_PATH", message.data.toByteArray()
        ).addOnSuccessListener(onSuccess).addOnFailureListener {
            Logger.w(this, it, "Send message onFailure, message : $message")
            listener?.onError(message)
        }
    }

    /**
     * A node is compatible only when it is nearby and lists every local capability; extra
     * capabilities on the node do not matter.
     */
    private fun updateNodeCompatibility(
        node: Node, capabilities: List<String>
    ) {
        // With no local or no node capabilities the node is dropped without notifying the
        // listener.
        if (myCapabilities.isEmpty() || capabilities.isEmpty()) {
            compatibleNodes.remove(node.id)
            return
        }

        // Example: local [a, b], node [a, b, c] and nearby gives compatible; node [a] does not.
        if (myCapabilities.all { capabilities.contains(it) } && node.isNearby) {
            Logger.d(this, "Compatible node found $node")
            compatibleNodes[node.id] = node
            // Notifies on every passing check, even when the node was already in the map.
            listener?.onConnectedNodesChanged(this, compatibleNodes.values.toAIMNodes())

        } else {
            // Notifies only when a node was actually present and has been removed.
            compatibleNodes.remove(node.id)?.let {
                Logger.d(this, "No longer compatible $it")
                listener?.onConnectedNodesChanged(this, compatibleNodes.values.toAIMNodes())
            }

        }
    }

}
