/*
 * Holds the reusable SQL that deletes every mercury_event row whose uuid equals the single bound
 * parameter.
 */
package eventdb;

import androidx.room.SharedSQLiteStatement;

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase;

public final class MercuryEventDeleteStatement extends SharedSQLiteStatement {
   public MercuryEventDeleteStatement(MercuryEventDatabase database) {
      super(database);
   }

   public String createQuery() {
      return "DELETE FROM mercury_event where uuid=?";
   }
}
