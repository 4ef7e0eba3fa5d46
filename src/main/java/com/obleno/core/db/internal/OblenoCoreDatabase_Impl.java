/*
 * Builds Room's open helper for a version-1 schema of two tables, sessions keyed by podcastUrl and
 * events with an autoincrementing id, and hands out the single TrackingDao. On first creation the
 * delegate creates both tables and records the identity hash. Room checks that hash on open and
 * calls onValidateSchema to compare each table's columns with the expected ones. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.obleno.core.db.internal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.tracking.db.TrackingDao;
import app.tracking.db.TrackingDaoImpl;

/**
 * The Room implementation of {@link OblenoCoreDatabase}, as Room's compiler writes it: schema
 * version 1 with the {@code sessions} table (one row per podcast URL) and the {@code events} table
 * (tracking events with an auto-generated id), the columns the {@link TrackingDaoImpl} adapters and
 * queries use, and the one {@link TrackingDao}.
 */
public final class OblenoCoreDatabase_Impl extends OblenoCoreDatabase {
   /**
    * Fingerprint of this exact schema: createAllTables stores it in room_master_table, and when
    * the database opens Room compares the stored value with it and fails on a mismatch. It is
    * passed as both the current and the legacy hash.
    */
   private static final String IDENTITY_HASH = "9d8c993a8d299ceeb7261f297a3f10a0";

   /**
    * volatile so that the unlocked read in radEventDao sees a fully built TrackingDaoImpl
    * published by another thread.
    */
   private volatile TrackingDao dao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // podcastUrl is the primary key, so the table holds at most one session per podcast
            // URL; every column rejects null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`podcastUrl` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `lastread` INTEGER NOT NULL, PRIMARY KEY(`podcastUrl`))");
            // AUTOINCREMENT makes SQLite never reuse an id, even after rows are deleted, so ids
            // grow in insertion order.
            db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `trackingUrl` TEXT NOT NULL, `eventTime` TEXT NOT NULL, `triggerTimestamp` INTEGER NOT NULL, `topLevelParams` TEXT NOT NULL, `customParams` TEXT NOT NULL, `lockedTimestamp` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // Used for a destructive migration: both tables are dropped before the callbacks hear
            // of it, so onDestructiveMigration sees them gone.
            db.execSQL("DROP TABLE IF EXISTS `sessions`");
            db.execSQL("DROP TABLE IF EXISTS `events`");
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onDestructiveMigration(db);
               }
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Column(name, type, notNull, primaryKeyPosition, ...): position 1 marks the primary
            // key and 0 an ordinary column. These are compared with what TableInfo.read finds in
            // the file, and an invalid result makes Room stop opening the database with this
            // message.
            HashMap<String, TableInfo.Column> sessionColumns = new HashMap<>(4);
            sessionColumns.put("podcastUrl", new TableInfo.Column("podcastUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            sessionColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            sessionColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            sessionColumns.put("lastread", new TableInfo.Column("lastread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expectedSessions = new TableInfo("sessions", sessionColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existingSessions = TableInfo.read(db, "sessions");
            // sessions is checked first, and a mismatch there returns at once, so events is not
            // examined.
            if (!expectedSessions.equals(existingSessions)) {
               return new RoomOpenHelper.ValidationResult(false, "sessions(model.SessionModel).\n Expected:\n" + expectedSessions + "\n Found:\n" + existingSessions);
            }
            HashMap<String, TableInfo.Column> eventColumns = new HashMap<>(8);
            eventColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            eventColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            eventColumns.put("trackingUrl", new TableInfo.Column("trackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            eventColumns.put("eventTime", new TableInfo.Column("eventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            eventColumns.put("triggerTimestamp", new TableInfo.Column("triggerTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            eventColumns.put("topLevelParams", new TableInfo.Column("topLevelParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            eventColumns.put("customParams", new TableInfo.Column("customParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            eventColumns.put("lockedTimestamp", new TableInfo.Column("lockedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expectedEvents = new TableInfo("events", eventColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existingEvents = TableInfo.read(db, "events");
            if (!expectedEvents.equals(existingEvents)) {
               // Example: a file whose events table lacks lockedTimestamp fails here, with eight
               // expected columns and seven found listed in the message.
               return new RoomOpenHelper.ValidationResult(false, "events(model.EventModel).\n Expected:\n" + expectedEvents + "\n Found:\n" + existingEvents);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, IDENTITY_HASH, IDENTITY_HASH);
      final SupportSQLiteOpenHelper.Configuration helperConfig =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                  .name(config.name)
                  .callback(openCallback)
                  .build();
      return config.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // Registers both tables so that observers of queries on either one are notified when a write
      // through Room changes it.
      return new InvalidationTracker(this, "sessions", "events");
   }

   @Override
   public void clearAllTables() {
      // Throws on the main thread unless the builder allowed main-thread queries.
      assertNotMainThread();
      final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      try {
         // One transaction: both tables are emptied together, or neither is if a delete fails.
         beginTransaction();
         db.execSQL("DELETE FROM `sessions`");
         db.execSQL("DELETE FROM `events`");
         setTransactionSuccessful();
      } finally {
         endTransaction();
         // Runs even after a failure: the WAL checkpoint moves pending pages into the main file,
         // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped
         // while one is still open.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public TrackingDao radEventDao() {
      // Double-checked locking: once the DAO exists it is returned without locking, and the lock
      // makes racing first calls build only one TrackingDaoImpl.
      if (dao != null) {
         return dao;
      }
      synchronized (this) {
         if (dao == null) {
            dao = new TrackingDaoImpl(this);
         }
         return dao;
      }
   }
}
