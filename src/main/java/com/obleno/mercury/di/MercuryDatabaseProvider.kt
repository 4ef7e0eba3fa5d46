package com.obleno.mercury.di

import android.content.Context
import androidx.room.Room
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase

/** Provides the shared [MercuryEventDatabase] instance, creating it on first use. */
internal class MercuryDatabaseProvider(private val context: Context) : () -> MercuryEventDatabase {

    /**
     * Returns the shared database instance, building it only when none exists yet.
     */
    override fun invoke(): MercuryEventDatabase {

        // double-checked locking: only lock when no instance exists yet
        val existing = MercuryEventDatabase.instance
        // Fast path without locking once the instance is set.
        if (existing != null) {
            return existing
        }

        // Re-reads the instance inside the lock because another thread may have built it after the
        // first check.
        synchronized(MercuryEventDatabase) {
            var _instance = MercuryEventDatabase.instance

            if (_instance == null) {
                // Room can be created within a multi-process application. By enabling this, room
                // observes internal changes in the room database across multiple processes and
                // forwards invalidations to this process.
                _instance =
                    Room.databaseBuilder(
                            context.applicationContext,
                            MercuryEventDatabase::class.java,
                            DATABASE_NAME
                        )
                        .enableMultiInstanceInvalidation()
                        .build()
                // Publishing the instance here lets later calls skip the lock.
                MercuryEventDatabase.instance = _instance
            }

            return _instance
        }
    }

    private companion object {

        const val DATABASE_NAME = "mercury-analytics.db"
    }
}
