/*
 * Rewrites every column of the events row whose id matches the entity. The first eight bindings
 * mirror EventInsertAdapter and a ninth selects the row.
 */
package app.tracking.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.EventModel;

public final class EventUpdateAdapter
extends EntityDeletionOrUpdateAdapter<EventModel> {
    public EventUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventModel eventModel) {
        // Position 1 sets id to the entity's own id. Because the WHERE clause uses the same value,
        // the key never changes.
        statement.bindLong(1, eventModel.id);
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
            statement.bindString(6, eventModel.topParams);
        }
        if (eventModel.params == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, eventModel.params);
        }
        statement.bindLong(8, eventModel.lockedTimestamp);
        // The ninth placeholder is the WHERE id. If no row has this id, nothing is updated and no
        // error is raised.
        statement.bindLong(9, eventModel.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and surface as an exception.
        // The enclosing transaction then rolls back.
        return "UPDATE OR ABORT `events` SET `id` = ?,`sessionId` = ?,`trackingUrl` = ?,`eventTime` = ?,`triggerTimestamp` = ?,`topLevelParams` = ?,`customParams` = ?,`lockedTimestamp` = ? WHERE `id` = ?";
    }
}
