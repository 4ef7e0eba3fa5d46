/*
 * Room calls createOpenHelper and createInvalidationTracker while it initialises the database. The
 * DAO is made on its first request and reused after that, and clearAllTables empties the only
 * table, mercury_event. The static accessors hand protected RoomDatabase state to code outside the
 * subclass: the callback list, the database reference and the tracker setup.
 */
package com.obleno.mercury.plugin.internal.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import eventdb.MercuryEventSchemaCallback;
import t3.EventDao;
import t3.EventDao_Impl;

/**
 * The Room implementation of {@link MercuryEventDatabase}, found by Room by its name: it opens the
 * database with {@link MercuryEventSchemaCallback} (schema version 1) and hands out the one
 * {@link EventDao}. The static accessors let the schema callback reach the database's callbacks.
 */
public final class MercuryEventDatabase_Impl extends MercuryEventDatabase {
   private volatile EventDao eventDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // RoomOpenHelper runs the schema callback's create, open and migration hooks, and checks the
      // string given here against the one stored in the database file.
      final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config,
            new MercuryEventSchemaCallback(this), "49a567bfcd92712ab01f3d43e62d8778");
      // config.name is the database file name; for an in-memory database Room passes null.
      final SupportSQLiteOpenHelper.Configuration helperConfig =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                  .name(config.name)
                  .callback(openCallback)
                  .build();
      return config.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // Observers of mercury_event are told when writes through this database change the table.
      return new InvalidationTracker(this, "mercury_event");
   }

   @Override
   public void clearAllTables() {
      // Room's guard against the main thread, which throws there unless main-thread queries were
      // allowed.
      assertNotMainThread();
      final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      try {
         // The delete runs inside Room's transaction, so the invalidation tracker learns of the
         // change when it ends.
         beginTransaction();
         db.execSQL("DELETE FROM `mercury_event`");
         setTransactionSuccessful();
      } finally {
         endTransaction();
         // These steps sit in finally, so they run even if the delete fails. The checkpoint copies
         // the WAL into the database file, and VACUUM, which SQLite refuses inside a transaction,
         // is skipped while a caller's outer transaction is still open.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public EventDao eventDao() {
      // The volatile field lets later calls return without locking, and the lock makes concurrent
      // first calls share one EventDao_Impl.
      if (eventDao != null) {
         return eventDao;
      }
      synchronized (this) {
         if (eventDao == null) {
            eventDao = new EventDao_Impl(this);
         }
         return eventDao;
      }
   }

   /**
    * All nine accessors return the same list. They are static, so code outside the subclass can
    * reach protected members through an instance of it.
    */
   public static List<? extends RoomDatabase.Callback> getCallbacksToCheckOnCreate(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToCountOnCreate(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToRunOnCreate(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToCheckOnOpen(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToCountOnOpen(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToRunOnOpen(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToCheckOnDrop(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToCountOnDrop(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacksToRunOnDrop(MercuryEventDatabase_Impl db) {
      return db.mCallbacks;
   }

   /**
    * This sets the protected database reference that RoomDatabase's query methods use.
    */
   public static void setDatabase(MercuryEventDatabase_Impl db, SupportSQLiteDatabase database) {
      db.mDatabase = database;
   }

   /**
    * Change tracking starts on the given database here, so the tracker from
    * createInvalidationTracker reports nothing before this call.
    */
   public static void initInvalidationTracker(MercuryEventDatabase_Impl db, SupportSQLiteDatabase database) {
      db.internalInitInvalidationTracker(database);
   }
}
