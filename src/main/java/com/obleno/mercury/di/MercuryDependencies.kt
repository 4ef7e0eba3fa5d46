/*
 * Holds three lazily built dependencies, each made by the provider passed as its initializer.
 * Kotlin's lazy is synchronized by default, so each one is built once per instance even on
 * concurrent first use, but separate instances each build their own.
 */
package com.obleno.mercury.di

import android.content.Context
import androidx.work.multiprocess.RemoteWorkManager
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase
import mercury.event.Base64Util

/**
 * What the Mercury plugin's parts share, each made by its provider on first use: the event
 * database, the payload encoder and the work manager that schedules uploads (null when WorkManager
 * is not set up).
 */
class MercuryDependencies(context: Context) {
    internal val database: Lazy<MercuryEventDatabase> = lazy(MercuryDatabaseProvider(context))
    internal val encoder: Lazy<Base64Util> = lazy(EncoderProvider)
    val workManager: Lazy<RemoteWorkManager?> = lazy(RemoteWorkManagerProvider(context))
}
