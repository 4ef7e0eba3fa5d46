/*
 * Implements TrackingDao over a Room database. Each write is paired with a prebuilt adapter or
 * shared statement, and reads run pooled queries. Every write asserts it is not inside a
 * suspending transaction, begins a transaction, runs, marks success and ends the transaction in
 * finally, so an exception leaves nothing committed. Shared statements are acquired before that
 * transaction and released after it ends. Reads acquire a RoomSQLiteQuery sized to its argument
 * count, map cursor rows by column name into EventModel or SessionModel, and close the cursor and
 * release the query in finally.
 */
package app.tracking.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.EventModel;
import model.SessionModel;

public final class TrackingDaoImpl
implements TrackingDao {
    /**
     * Every adapter and statement below is built on this database, and all transactions and
     * queries go through it.
     */
    public final RoomDatabase __db;
    /**
     * Entity adapters bind one model's fields into their fixed SQL and run it through insert or
     * handle.
     */
    public final EventDeleteAdapter __deletionAdapterOfEventModel;
    public final SessionDeleteAdapter __deletionAdapterOfSessionModel;
    public final EventInsertAdapter __insertionAdapterOfEventModel;
    public final SessionInsertAdapter __insertionAdapterOfSessionModel;
    /**
     * Each shared statement holds a compiled query for reuse. acquire must always be matched by
     * release so the cached statement is returned.
     */
    public final DeleteAllEventsStatement __preparedStmtOfDeleteAllEvents;
    public final DeleteAllSessionsStatement __preparedStmtOfDeleteAllSessions;
    public final DeleteOlderEventsStatement __preparedStmtOfDeleteOlderEvents;
    public final DeleteOlderSessionsStatement __preparedStmtOfDeleteOlderSessions;
    public final UnlockEventsStatement __preparedStmtOfUnlockEvents;
    public final EventUpdateAdapter __updateAdapterOfEventModel;
    public final SessionUpdateAdapter __updateAdapterOfSessionModel;

    /**
     * Builds all adapters and statements against the same database. No SQL runs here.
     */
    public TrackingDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSessionModel = new SessionInsertAdapter(roomDatabase);
        this.__insertionAdapterOfEventModel = new EventInsertAdapter(roomDatabase);
        this.__deletionAdapterOfSessionModel = new SessionDeleteAdapter(roomDatabase);
        this.__deletionAdapterOfEventModel = new EventDeleteAdapter(roomDatabase);
        this.__updateAdapterOfSessionModel = new SessionUpdateAdapter(roomDatabase);
        this.__updateAdapterOfEventModel = new EventUpdateAdapter(roomDatabase);
        this.__preparedStmtOfDeleteOlderSessions = new DeleteOlderSessionsStatement(roomDatabase);
        this.__preparedStmtOfDeleteAllSessions = new DeleteAllSessionsStatement(roomDatabase);
        this.__preparedStmtOfDeleteAllEvents = new DeleteAllEventsStatement(roomDatabase);
        this.__preparedStmtOfUnlockEvents = new UnlockEventsStatement(roomDatabase);
        this.__preparedStmtOfDeleteOlderEvents = new DeleteOlderEventsStatement(roomDatabase);
    }

    /**
     * No type converters are needed, because every mapped column is read as a string, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * handle binds the event id and runs the delete. An id with no matching row changes nothing,
     * and the empty transaction still commits.
     */
    @Override
    public final void delete(EventModel eventModel) {
        // Room check that fails fast when this blocking call is made from within a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfEventModel.handle(eventModel);
            // Without this mark, endTransaction rolls the delete back. An exception from handle
            // skips the mark, so a failed delete is undone.
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes by podcastUrl only, so the other session fields of the argument are ignored.
     */
    @Override
    public final void delete(SessionModel sessionModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfSessionModel.handle(sessionModel);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteAllEvents() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after endTransaction in
        // finally. It therefore returns to the shared slot even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllEvents.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllEvents.release(statement);
        }
    }

    @Override
    public final void deleteAllSessions() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSessions.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllSessions.release(statement);
        }
    }

    /**
     * The IN list is built per call because the number of placeholders equals ids.size(). For
     * example, ids [4, 9, 12] give "DELETE FROM events WHERE id IN (?,?,?)" with 4, 9 and 12 bound
     * at positions 1 to 3.
     */
    @Override
    public final void deleteEventsFromList(List<Integer> ids) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM events WHERE id IN (");
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(stringBuilder.toString());
        // SQLite placeholder indexes start at 1.
        int index = 1;
        Iterator<Integer> iterator = ids.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            // A null id is bound as NULL, which no id equals, so it deletes nothing.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.intValue());
            }
            ++index;
        }
        // All binding happens before the transaction, so only the delete itself runs inside it.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteOlderEvents(long timeout, long now) {
        this.__db.assertNotSuspendingTransaction();
        // The first ? is the timeout and the second is now, matching the order in
        // triggerTimestamp+? < ?. Swapping them would delete a different set of rows.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteOlderEvents.acquire();
        statement.bindLong(1, timeout);
        statement.bindLong(2, now);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderEvents.release(statement);
        }
    }

    @Override
    public final void deleteOlderSessions(long timeout, long now) {
        this.__db.assertNotSuspendingTransaction();
        // Same ordering as for events, but tested against lastread. For example, timeout 60 and
        // now 200 delete sessions with lastread below 140.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteOlderSessions.acquire();
        statement.bindLong(1, timeout);
        statement.bindLong(2, now);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderSessions.release(statement);
        }
    }

    /**
     * Returns at most limit events with lockedTimestamp 0 for one tracking URL, in no fixed order
     * since there is no ORDER BY. A null trackingUrl matches nothing and yields an empty list.
     */
    @Override
    public final List<EventModel> fetchEventsByTrackingUrl(String trackingUrl, int limit) {
        // The acquire count of 2 sizes the pooled query's binding slots to the two placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE lockedTimestamp=0 and trackingUrl=? LIMIT ?", 2);
        if (trackingUrl == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, trackingUrl);
        }
        query.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is used directly rather than copied into memory, and no cancellation signal
        // is given.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are looked up by name once before the loop, so the column order of SELECT *
            // does not matter. A missing column throws.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int trackingUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trackingUrl");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int triggerTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerTimestamp");
            int topLevelParamsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "topLevelParams");
            int customParamsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customParams");
            int lockedTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lockedTimestamp");
            // getCount presizes the list to the number of rows returned.
            ArrayList<EventModel> arrayList = new ArrayList<EventModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                EventModel eventModel;
                int id = cursor.getInt(idColumn);
                // Text columns go through isNull so that SQL NULL maps to Java null. id and both
                // timestamps are read directly as numbers.
                String sessionId = cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn);
                String url = cursor.isNull(trackingUrlColumn) ? null : cursor.getString(trackingUrlColumn);
                String eventTime = cursor.isNull(eventTimeColumn) ? null : cursor.getString(eventTimeColumn);
                long triggerTimestamp = cursor.getLong(triggerTimestampColumn);
                String topLevelParams = cursor.isNull(topLevelParamsColumn) ? null : cursor.getString(topLevelParamsColumn);
                String customParams = cursor.isNull(customParamsColumn) ? null : cursor.getString(customParamsColumn);
                long lockedTimestamp = cursor.getLong(lockedTimestampColumn);
                eventModel = new EventModel(id, sessionId, url, eventTime, triggerTimestamp, topLevelParams, customParams, lockedTimestamp);
                arrayList.add(eventModel);
            }
            return arrayList;
        }
        finally {
            // Closing and releasing in finally returns the query to Room's pool even if mapping
            // throws. The query must not be used after release.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first session whose podcastUrl equals the argument, or null when none matches or
     * the argument is null.
     */
    @Override
    public final SessionModel findSession(String podcastUrl) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE podcastUrl=?", 1);
        if (podcastUrl == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, podcastUrl);
        }
        this.__db.assertNotSuspendingTransaction();
        SessionModel sessionModel = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int podcastUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "podcastUrl");
            int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int lastreadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastread");
            // Only the first row is mapped, so any further matches are ignored.
            if (cursor.moveToFirst()) {
                String url = cursor.isNull(podcastUrlColumn) ? null : cursor.getString(podcastUrlColumn);
                String sessionId = cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn);
                long timestamp = cursor.getLong(timestampColumn);
                long lastread = cursor.getLong(lastreadColumn);
                sessionModel = new SessionModel(url, sessionId, timestamp, lastread);
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return sessionModel;
    }

    /**
     * Unlike fetchEventsByTrackingUrl, this includes locked events and has no limit. The row
     * mapping is the same.
     */
    @Override
    public final List<EventModel> getAllEvents() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            List<EventModel> arrayList;
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int trackingUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trackingUrl");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int triggerTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerTimestamp");
            int topLevelParamsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "topLevelParams");
            int customParamsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customParams");
            int lockedTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lockedTimestamp");
            arrayList = new ArrayList<EventModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                EventModel eventModel;
                int id = cursor.getInt(idColumn);
                String sessionId = cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn);
                String trackingUrl = cursor.isNull(trackingUrlColumn) ? null : cursor.getString(trackingUrlColumn);
                String eventTime = cursor.isNull(eventTimeColumn) ? null : cursor.getString(eventTimeColumn);
                long triggerTimestamp = cursor.getLong(triggerTimestampColumn);
                String topLevelParams = cursor.isNull(topLevelParamsColumn) ? null : cursor.getString(topLevelParamsColumn);
                String customParams = cursor.isNull(customParamsColumn) ? null : cursor.getString(customParamsColumn);
                long lockedTimestamp = cursor.getLong(lockedTimestampColumn);
                eventModel = new EventModel(id, sessionId, trackingUrl, eventTime, triggerTimestamp, topLevelParams, customParams, lockedTimestamp);
                arrayList.add(eventModel);
            }
            return arrayList;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps every session row in cursor order. The list is empty when the table is.
     */
    @Override
    public final List<SessionModel> getAllSessions() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            List<SessionModel> arrayList;
            int podcastUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "podcastUrl");
            int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int lastreadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastread");
            arrayList = new ArrayList<SessionModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                SessionModel sessionModel;
                String podcastUrl = cursor.isNull(podcastUrlColumn) ? null : cursor.getString(podcastUrlColumn);
                String sessionId = cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn);
                long timestamp = cursor.getLong(timestampColumn);
                long lastread = cursor.getLong(lastreadColumn);
                sessionModel = new SessionModel(podcastUrl, sessionId, timestamp, lastread);
                arrayList.add(sessionModel);
            }
            return arrayList;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * GROUP BY yields each distinct trackingUrl of unlocked events once, in no set order. For
     * example, unlocked events on A, A and B plus a locked one on C give [A, B]. NULL urls form
     * one group and produce a single null entry.
     */
    @Override
    public final List<String> getTrackingUrls() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT trackingUrl FROM events WHERE lockedTimestamp=0 GROUP BY trackingUrl", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Index 0 is the only selected column, trackingUrl.
                String trackingUrl = cursor.isNull(0) ? null : cursor.getString(0);
                arrayList.add(trackingUrl);
            }
            return arrayList;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * OR IGNORE in the adapter means a conflicting event is dropped without an error. The id the
     * database assigns is not returned to the caller.
     */
    @Override
    public final void insert(EventModel eventModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEventModel.insert(eventModel);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    /**
     * OR REPLACE in the adapter overwrites a session that clashes on a key, so repeated inserts
     * act as an upsert.
     */
    @Override
    public final void insert(SessionModel sessionModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSessionModel.insert(sessionModel);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets every event with a positive lockedTimestamp back to 0. Those events are then visible
     * again to fetchEventsByTrackingUrl and getTrackingUrls.
     */
    @Override
    public final void unlockEvents() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUnlockEvents.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUnlockEvents.release(statement);
        }
    }

    /**
     * Rewrites every column of the row whose id equals eventModel.id. If no row matches, nothing
     * changes and no error is raised.
     */
    @Override
    public final void update(EventModel eventModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfEventModel.handle(eventModel);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the session found by podcastUrl. An unknown or null url updates no row.
     */
    @Override
    public final void update(SessionModel sessionModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSessionModel.handle(sessionModel);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

}
