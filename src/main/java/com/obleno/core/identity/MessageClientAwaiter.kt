/*
 * Suspends until a message-client listener tied to a wearable node resumes the coroutine with a
 * nullable Boolean. The listener is registered first, and a completion listener receives the
 * result of that registration. If the coroutine is cancelled, the same listener is removed from
 * the message client.
 */
package com.obleno.core.identity

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import ad.request.TaskCompleteListener
import ad.request.WatchCapabilityListener
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.Node

internal class MessageClientAwaiter(
    private val context: Context,
    private val node: Node,
) {
    // Suspends until the registered listener resumes the continuation.
    suspend fun await(): Boolean? =
        suspendCancellableCoroutine { cont ->
            val ws = Wearable.getMessageClient(context)

            val listener = WatchCapabilityListener(ws, cont)
            ws.addListener(listener).addOnCompleteListener(
                TaskCompleteListener(ws, listener, cont, context, node),
            )

            // Without this handler, cancelling the wait would leave the listener attached to the
            // message client.
            cont.invokeOnCancellation(RemoveListenerOnCancel(ws, listener))
        }
}
