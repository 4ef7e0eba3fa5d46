/*
 * Builds a MercuryClient from the Android context plus the context storage and Base64 utility held
 * in the shared dependencies.
 */
package com.obleno.mercury.di

import android.content.Context
import core.MercuryDependencies
import events.MercuryClient

/** Creates the [MercuryClient] from the context and dependencies. */
class ClientProvider(
    private val context: Context,
    private val dependencies: MercuryDependencies
) : () -> MercuryClient {

    /**
     * Each call constructs a new client rather than returning a cached one.
     */
    override fun invoke(): MercuryClient =
        MercuryClient(
            context,
            dependencies.contextStorage.value,
            dependencies.base64Util.value,
        )
}
