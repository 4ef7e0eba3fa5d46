/*
 * Supplies reusable SQL that clears event locks by setting every positive lockedTimestamp to 0.
 * Rows at zero or below are left unchanged.
 */
package app.tracking.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnlockEventsStatement
extends SharedSQLiteStatement {
    public UnlockEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE events SET lockedTimestamp=0 WHERE lockedTimestamp>0";
    }
}
