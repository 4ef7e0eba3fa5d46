package app.tracking.db;

import java.util.List;

import model.EventModel;
import model.SessionModel;

/**
 * Persistence for playback sessions keyed by podcastUrl and tracking events keyed by id; events
 * carry a lockedTimestamp where 0 means available to fetch.
 */
public interface TrackingDao {
    void insert(SessionModel obj);

    void delete(SessionModel obj);

    void update(SessionModel obj);

    void insert(EventModel obj);

    void delete(EventModel obj);

    void update(EventModel obj);

    List<SessionModel> getAllSessions();

    SessionModel findSession(String podcastUrl);

    void deleteAllSessions();

    void deleteAllEvents();

    List<EventModel> fetchEventsByTrackingUrl(String trackingUrl, int limit);

    List<EventModel> getAllEvents();

    void unlockEvents();

    List<String> getTrackingUrls();

    void deleteEventsFromList(List<Integer> ids);

    void deleteOlderSessions(long timeout, long now);

    void deleteOlderEvents(long timeout, long now);
}
