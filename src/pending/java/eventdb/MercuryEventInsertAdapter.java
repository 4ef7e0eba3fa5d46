package eventdb;

import androidx.room.l_2;

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase;

import mercury.event2.EventRecord;

import p1.n_2;

public final class MercuryEventInsertAdapter extends l_2 {
   public MercuryEventInsertAdapter(MercuryEventDatabase database) {
      super(database);
   }

   public String createQuery() {
      // nullif(?, 0) turns an eventId of 0 into NULL so that SQLite assigns a new AUTOINCREMENT
      // id. OR REPLACE overwrites any row that already has the given id.
      return "INSERT OR REPLACE INTO `mercury_event` (`id`,`uuid`,`type`,`event`,`client_fields`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   public void bind(n_2 statement, Object item) {
      EventRecord entity = (EventRecord) item;
      // Bind indexes start at 1 and follow the column order in createQuery.
      statement.bindLong(1, entity.eventId);
      if (entity.uuid == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.uuid);
      }

      if (entity.eventType == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.eventType);
      }

      if (entity.eventData == null) {
         statement.bindNull(4);
      } else {
         statement.bindBlob(4, entity.eventData);
      }

      if (entity.clientFields == null) {
         statement.bindNull(5);
      } else {
         statement.bindBlob(5, entity.clientFields);
      }

   }
}
