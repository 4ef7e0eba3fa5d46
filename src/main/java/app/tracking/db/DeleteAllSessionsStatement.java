/*
 * Supplies reusable SQL that deletes every sessions row; TrackingDaoImpl acquires it, runs it
 * inside a transaction, then releases it.
 */
package app.tracking.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSessionsStatement
extends SharedSQLiteStatement {
    public DeleteAllSessionsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sessions WHERE 1";
    }
}
