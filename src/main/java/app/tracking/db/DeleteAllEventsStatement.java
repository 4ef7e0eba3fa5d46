/*
 * Supplies reusable SQL that deletes every events row; TrackingDaoImpl acquires it, runs it inside
 * a transaction, then releases it.
 */
package app.tracking.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllEventsStatement
extends SharedSQLiteStatement {
    public DeleteAllEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM events WHERE 1";
    }
}
