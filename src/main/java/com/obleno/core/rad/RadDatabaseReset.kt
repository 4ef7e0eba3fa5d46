package com.obleno.core.rad

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obleno.core.db.internal.OblenoCoreDatabase as RadEventDatabase
import upload.WorkScheduler

class RadDatabaseReset(
    private val context: Context
) {
    suspend operator fun invoke() {
        // opens and clears the database when none is open, otherwise clears and closes the open one
        WorkScheduler.db = WorkScheduler.db.let {
            if (it == null) {
                    // A null database is opened and emptied here, and an open one is emptied and
                    // closed instead.
                    Room.databaseBuilder(context, RadEventDatabase::class.java, "obleno-rad-database.db")
                        .enableMultiInstanceInvalidation()
                        .fallbackToDestructiveMigration()
                        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).build()
                        .also { db ->
                            db.radEventDao().deleteAllEvents()
                            db.radEventDao().deleteAllSessions()
                        }
            } else {
                it?.radEventDao()?.deleteAllEvents()
                it?.radEventDao()?.deleteAllSessions()
                it?.close()
                // Leaves WorkScheduler.db null after the clear, so the next call reopens it.
                null
            }
        }
    }
}
