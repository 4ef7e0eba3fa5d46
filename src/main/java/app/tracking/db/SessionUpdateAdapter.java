/*
 * Rewrites all four columns of the sessions row whose podcastUrl matches the entity. The first
 * four bindings mirror SessionInsertAdapter and a fifth selects the row.
 */
package app.tracking.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.SessionModel;

public final class SessionUpdateAdapter
extends EntityDeletionOrUpdateAdapter<SessionModel> {
    public SessionUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SessionModel sessionModel) {
        if (sessionModel.podcastUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionModel.podcastUrl);
        }
        if (sessionModel.sessionId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sessionModel.sessionId);
        }
        statement.bindLong(3, sessionModel.timestamp);
        statement.bindLong(4, sessionModel.lastread);
        // podcastUrl is bound again as the WHERE key, so the key column is set to its existing
        // value. A null url matches no row and updates nothing.
        if (sessionModel.podcastUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sessionModel.podcastUrl);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT turns a constraint violation into an exception, so the caller's transaction
        // rolls back.
        return "UPDATE OR ABORT `sessions` SET `podcastUrl` = ?,`sessionId` = ?,`timestamp` = ?,`lastread` = ? WHERE `podcastUrl` = ?";
    }
}
