package com.obleno.core.identity

import ad.request.WatchCapabilityListener
import com.google.android.gms.wearable.MessageClient

// Unregisters the listener when the waiting coroutine is cancelled.
internal class RemoveListenerOnCancel(
    private val messageClient: MessageClient,
    private val listener: WatchCapabilityListener,
) : (Throwable?) -> Unit {
    /**
     * Runs for any cause, so the listener is removed whenever cancellation happens.
     */
    override fun invoke(cause: Throwable?) {
        messageClient.removeListener(listener)
    }
}
