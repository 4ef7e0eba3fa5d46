/*
 * Deletes the sessions row whose podcastUrl matches the entity. handle binds the url into the
 * single placeholder and runs the statement.
 */
package app.tracking.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.SessionModel;

public final class SessionDeleteAdapter
extends EntityDeletionOrUpdateAdapter<SessionModel> {
    public SessionDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SessionModel sessionModel) {
        // A null podcastUrl is bound as NULL. Since podcastUrl = NULL is never true in SQL,
        // nothing is deleted in that case.
        if (sessionModel.podcastUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionModel.podcastUrl);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `sessions` WHERE `podcastUrl` = ?";
    }
}
