package com.obleno.common.dns

import java.net.InetAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the resolved addresses.
internal class AddressResolveCallback(
    private val continuation: Continuation<List<InetAddress>>,
) : (List<InetAddress>) -> Unit {
    /**
     * A continuation may be resumed only once, so this callback must be invoked at most once.
     */
    override fun invoke(addresses: List<InetAddress>) {
        continuation.resume(addresses)
    }
}
