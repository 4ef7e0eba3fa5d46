/*
 * Declares the operations on the sessions and events tables: single-entity insert, update and
 * delete, bulk and age-based deletes, reads, and clearing event locks. TrackingDaoImpl implements
 * them over Room.
 */
package app.tracking.db;

import java.util.List;

import model.EventModel;
import model.SessionModel;

public interface TrackingDao {
    void insert(SessionModel sessionModel);

    void delete(SessionModel sessionModel);

    void update(SessionModel sessionModel);

    void insert(EventModel eventModel);

    void delete(EventModel eventModel);

    void update(EventModel eventModel);

    List<SessionModel> getAllSessions();

    SessionModel findSession(String podcastUrl);

    void deleteAllSessions();

    void deleteAllEvents();

    List<EventModel> fetchEventsByTrackingUrl(String trackingUrl, int limit);

    List<EventModel> getAllEvents();

    void unlockEvents();

    List<String> getTrackingUrls();

    void deleteEventsFromList(List<Integer> ids);

    /**
     * timeout and now must use the unit of the stored timestamp, because a row goes when stored
     * time + timeout < now.
     */
    void deleteOlderSessions(long timeout, long now);

    void deleteOlderEvents(long timeout, long now);
}
