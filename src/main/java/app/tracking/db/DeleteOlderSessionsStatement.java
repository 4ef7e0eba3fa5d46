/*
 * Supplies reusable SQL that deletes sessions whose lastread plus the first bound value is less
 * than the second bound value.
 */
package app.tracking.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderSessionsStatement
extends SharedSQLiteStatement {
    public DeleteOlderSessionsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With timeout 60 and now 200, a session at lastread 139 goes and one at 140 stays.
        return "DELETE FROM sessions WHERE lastread+? < ?";
    }
}
