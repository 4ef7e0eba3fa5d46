/*
 * Deletes one events row by the entity's id. Room's handle binds the id into the single
 * placeholder and runs the statement; TrackingDaoImpl wraps the call in a transaction.
 */
package app.tracking.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.EventModel;

public final class EventDeleteAdapter
extends EntityDeletionOrUpdateAdapter<EventModel> {
    public EventDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventModel eventModel) {
        statement.bindLong(1, eventModel.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }
}
