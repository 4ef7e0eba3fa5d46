/*
 * Writes a MercuryEvent into the mercury_event table by binding its five fields, in column order,
 * to an insert-or-replace statement.
 */
package eventdb;

import androidx.room.EntityInsertionAdapter;

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase;

import mercury.event2.MercuryEvent;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MercuryEventInsertAdapter extends EntityInsertionAdapter<MercuryEvent> {
   public MercuryEventInsertAdapter(MercuryEventDatabase database) {
      super(database);
   }

   /**
    * nullif turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id. An id of 7
    * stays 7, and OR REPLACE overwrites any existing row with that key.
    */
   public String createQuery() {
      return "INSERT OR REPLACE INTO `mercury_event` (`id`,`uuid`,`type`,`event`,`client_fields`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   /**
    * Parameter indexes 1 to 5 must match the column list in createQuery. Each null field is bound
    * as SQL NULL rather than skipped.
    */
   public void bind(SupportSQLiteStatement statement, MercuryEvent entity) {
      statement.bindLong(1, entity.getId());
      if (entity.getUuid() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getUuid());
      }

      if (entity.getType() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getType());
      }

      if (entity.getEvent() == null) {
         statement.bindNull(4);
      } else {
         statement.bindBlob(4, entity.getEvent());
      }

      if (entity.getClientFields() == null) {
         statement.bindNull(5);
      } else {
         statement.bindBlob(5, entity.getClientFields());
      }

   }
}
