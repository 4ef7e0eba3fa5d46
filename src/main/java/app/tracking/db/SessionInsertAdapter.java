/*
 * Inserts one SessionModel into sessions, binding podcastUrl, sessionId, timestamp and lastread in
 * that order. Null strings are bound as NULL.
 */
package app.tracking.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.SessionModel;

public final class SessionInsertAdapter
extends EntityInsertionAdapter<SessionModel> {
    public SessionInsertAdapter(RoomDatabase roomDatabase) {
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
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // replace it. Inserting the same key again therefore overwrites instead of failing.
        return "INSERT OR REPLACE INTO `sessions` (`podcastUrl`,`sessionId`,`timestamp`,`lastread`) VALUES (?,?,?,?)";
    }
}
