/*
 * Room database for analytics events, kept as one lazily built instance per process. getDatabase
 * builds it on first use under a lock. destroyInstance closes it and clears the reference, so the
 * next getDatabase call builds a new one.
 */
package com.obleno.mercury.plugin.internal.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import t3.EventDao

internal abstract class MercuryEventDatabase : RoomDatabase() {

    companion object {
        @Volatile
        var instance: MercuryEventDatabase? = null

        fun destroyInstance() = synchronized(this) {
            instance?.close()
            instance = null
        }

        /**
         * Double-checked locking: the volatile, unlocked read returns an existing instance
         * quickly. The re-read under the lock stops two threads that both saw null from building
         * two databases.
         */
        fun getDatabase(context: Context): MercuryEventDatabase {
            instance?.let { return it }

            synchronized(this) {
                var inst = instance

                if (inst == null) {
                    inst = Room.databaseBuilder(context.applicationContext,
                        MercuryEventDatabase::class.java, "mercury-analytics.db")
                        .enableMultiInstanceInvalidation()
                        .build()

                    instance = inst

                    return inst
                }

                return inst
            }
        }
    }

    abstract fun eventDao() : EventDao

}
