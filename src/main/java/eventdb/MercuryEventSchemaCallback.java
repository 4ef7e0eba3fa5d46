/*
 * Builds, drops, opens and checks the single mercury_event table for the shared database object,
 * as the open helper's schema delegate. createAllTables makes the table and the master row, and
 * onValidateSchema compares the live table with the expected column set. dropAllTables, onCreate
 * and onOpen each run the database's registered callbacks in list order after their own work.
 * onOpen first attaches the connection and starts invalidation tracking, so its callbacks see a
 * ready database.
 */
package eventdb;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class MercuryEventSchemaCallback extends RoomOpenHelper.Delegate {
   public final MercuryEventDatabase_Impl database;

   public MercuryEventSchemaCallback(MercuryEventDatabase_Impl database) {
      // Declares schema version 1 to the open helper.
      super(1);
      this.database = database;
   }

   public void createAllTables(SupportSQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `mercury_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `event` BLOB NOT NULL, `client_fields` BLOB NOT NULL)");
      // The master row stores an identity hash that later opens compare against, so the
      // mercury_event table and this row are created together.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49a567bfcd92712ab01f3d43e62d8778')");
   }

   public void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `mercury_event`");
      // When no callback list is present, the drop does nothing more. Otherwise each callback
      // learns about the destructive migration after the table is gone.
      if (MercuryEventDatabase_Impl.getCallbacksToCheckOnDrop(this.database) != null) {
         int callbackCount = MercuryEventDatabase_Impl.getCallbacksToCountOnDrop(this.database).size();

         for(int i = 0; i < callbackCount; ++i) {
            RoomDatabase.Callback callback = (RoomDatabase.Callback)MercuryEventDatabase_Impl.getCallbacksToRunOnDrop(this.database).get(i);
            callback.onDestructiveMigration(db);
         }
      }

   }

   public void onCreate(SupportSQLiteDatabase db) {
      if (MercuryEventDatabase_Impl.getCallbacksToCheckOnCreate(this.database) != null) {
         int callbackCount = MercuryEventDatabase_Impl.getCallbacksToCountOnCreate(this.database).size();

         for(int i = 0; i < callbackCount; ++i) {
            RoomDatabase.Callback callback = (RoomDatabase.Callback)MercuryEventDatabase_Impl.getCallbacksToRunOnCreate(this.database).get(i);
            callback.onCreate(db);
         }
      }

   }

   public void onOpen(SupportSQLiteDatabase db) {
      // The connection is stored before invalidation tracking starts and before any onOpen
      // callback runs, so both can use it.
      MercuryEventDatabase_Impl.setDatabase(this.database, db);
      MercuryEventDatabase_Impl.initInvalidationTracker(this.database, db);
      if (MercuryEventDatabase_Impl.getCallbacksToCheckOnOpen(this.database) != null) {
         int callbackCount = MercuryEventDatabase_Impl.getCallbacksToCountOnOpen(this.database).size();

         for(int i = 0; i < callbackCount; ++i) {
            RoomDatabase.Callback callback = (RoomDatabase.Callback)MercuryEventDatabase_Impl.getCallbacksToRunOnOpen(this.database).get(i);
            callback.onOpen(db);
         }
      }

   }

   public void onPostMigrate(SupportSQLiteDatabase db) {
   }

   public void onPreMigrate(SupportSQLiteDatabase db) {
      // Removes FTS sync triggers before migration steps change the tables.
      DBUtil.dropFtsSyncTriggers(db);
   }

   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // Expected shape: five NOT NULL columns. Only id has primary-key position 1, and 0 marks the
      // others as outside the key. None of them has a default.
      HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
      columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
      columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
      columns.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, 1));
      columns.put("client_fields", new TableInfo.Column("client_fields", "BLOB", true, 0, null, 1));
      // Empty sets mean the live table must have no foreign keys and no indices to count as equal.
      HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> indices = new HashSet<>(0);
      TableInfo expected = new TableInfo("mercury_event", columns, foreignKeys, indices);
      TableInfo existing = TableInfo.read(db, "mercury_event");
      // Any difference in columns, keys or indices fails validation. The message holds both the
      // expected and the found table descriptions.
      if (!expected.equals(existing)) {
         return new RoomOpenHelper.ValidationResult(false, "mercury_event(com.obleno.mercury.plugin.internal.db.MercuryEvent).\n Expected:\n" + expected + "\n Found:\n" + existing);
      } else {
         return new RoomOpenHelper.ValidationResult(true, null);
      }
   }
}
