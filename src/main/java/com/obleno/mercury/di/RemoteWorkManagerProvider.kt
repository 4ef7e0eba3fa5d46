/*
 * Looks up the RemoteWorkManager for a context through a zero-argument function with a nullable
 * result, turning a failed lookup into a logged error.
 */
package com.obleno.mercury.di

import android.content.Context
import androidx.work.multiprocess.RemoteWorkManager
import logging.DefaultLogger

/** Provides the [RemoteWorkManager], or null if it can't be obtained. */
class RemoteWorkManagerProvider(private val context: Context) : () -> RemoteWorkManager? {

    override fun invoke(): RemoteWorkManager? {
        return try {
            RemoteWorkManager.getInstance(context)
        } catch (cause: IllegalStateException) {
            // An IllegalStateException from getInstance is logged rather than rethrown.
            DefaultLogger.e(
                "MercuryPluginDependencies",
                "error using RemoteWorkManager. Please ensure your work manager configuration is setup correctly. ",
                cause
            )

            // Callers must handle this null as the case where no work manager is available.
            null
        }
    }
}
