package com.obleno.core.identity

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import ad.request.TaskCompleteListener
import ad.request.WatchCapabilityListener
import wearable.MessageClients
import wearable.MessageNode

internal class MessageClientAwaiter(
    private val context: Context,
    private val node: MessageNode,
) {
    // Suspends until the registered listener resumes the continuation.
    suspend fun await(): Boolean =
        suspendCancellableCoroutine { cont ->
            val ws = MessageClients.getMessageClient(context)

            val listener = WatchCapabilityListener(ws, cont)
            // The listener is registered first. The completion listener then handles the
            // registration result.
            ws.addListener(listener).addOnCompleteListener(
                TaskCompleteListener(ws, listener, cont, context, node),
            )

            // Without this, a cancelled wait would leave the listener attached to the message
            // client.
            cont.invokeOnCancellation(RemoveListenerOnCancel(ws, listener))
        }
}
