package com.obleno.mercury.di

import android.content.Context
import storage.ContextStorage

/** Creates the [ContextStorage] for the given context. */
internal class ContextStorageProvider(private val context: Context) : () -> ContextStorage {

    override fun invoke(): ContextStorage {
        // Each call builds a new storage object rather than returning a cached one.
        return ContextStorage(context)
    }
}
