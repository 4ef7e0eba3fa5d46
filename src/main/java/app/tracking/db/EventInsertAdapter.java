/*
 * Inserts one EventModel into events. Eight fields are bound in the order of the column list, and
 * string fields are bound as NULL when absent.
 */
package app.tracking.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.EventModel;

public final class EventInsertAdapter
extends EntityInsertionAdapter<EventModel> {
    public EventInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventModel eventModel) {
        // An id of 0 becomes NULL through nullif in the query, so the row is inserted without an
        // explicit id. Any other value is stored as given.
        statement.bindLong(1, eventModel.id);
        // bindString does not accept null, so each nullable string column needs its own null
        // branch.
        if (eventModel.sessionId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, eventModel.sessionId);
        }
        if (eventModel.trackingUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, eventModel.trackingUrl);
        }
        if (eventModel.eventTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, eventModel.eventTime);
        }
        statement.bindLong(5, eventModel.triggerTimestamp);
        if (eventModel.topParams == null) {
            statement.bindNull(6);
        } else {
            // topParams fills topLevelParams and params fills customParams. Keep these pairings
            // aligned with the column list.
            statement.bindString(6, eventModel.topParams);
        }
        if (eventModel.params == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, eventModel.params);
        }
        statement.bindLong(8, eventModel.lockedTimestamp);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes a row that breaks a constraint, such as a duplicate id, get skipped
        // silently instead of throwing.
        return "INSERT OR IGNORE INTO `events` (`id`,`sessionId`,`trackingUrl`,`eventTime`,`triggerTimestamp`,`topLevelParams`,`customParams`,`lockedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
