/*
 * Room database declaration whose single abstract method exposes the aliased tracking DAO.
 */
package com.obleno.core.db.internal

import androidx.room.RoomDatabase
import app.tracking.db.TrackingDao as OblenoCoreDao

abstract class OblenoCoreDatabase : RoomDatabase() {

    abstract fun radEventDao(): OblenoCoreDao
}
