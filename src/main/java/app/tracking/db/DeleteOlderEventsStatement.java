/*
 * Supplies reusable SQL that deletes events whose triggerTimestamp plus the first bound value is
 * less than the second bound value.
 */
package app.tracking.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderEventsStatement
extends SharedSQLiteStatement {
    public DeleteOlderEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With timeout 1000 and now 5000, a row at 3999 goes (4999 < 5000) and a row at 4000
        // stays.
        return "DELETE FROM events WHERE triggerTimestamp+? < ?";
    }
}
