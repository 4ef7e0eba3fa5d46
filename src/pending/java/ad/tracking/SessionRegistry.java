/*
 * Keeps the app's ad sessions in two lists: every registered session, and the subset marked
 * visible. When the visible list turns non-empty or empty, the shared VisibilityController is
 * started or stopped, so tracking runs only while some session is visible. Neither list rejects
 * duplicates.
 */
package ad.tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import adsession.AdSession;

public final class SessionRegistry {

    public static final SessionRegistry instance = new SessionRegistry();
    public final ArrayList allSessions = new ArrayList();
    public final ArrayList visibleSessions = new ArrayList();

    public static SessionRegistry getInstance() {
        return instance;
    }

    public final Collection<AdSession> getVisibleSessions() {
        return Collections.unmodifiableCollection(this.visibleSessions);
    }

    public final Collection<AdSession> getAllSessions() {
        return Collections.unmodifiableCollection(this.allSessions);
    }

    public final boolean hasVisibleSessions() {
        return visibleSessions.size() > 0;
    }

    public final void addSession(AdSession session) {
        allSessions.add(session);
    }

    public final void removeSession(AdSession session) {
        // Emptiness is sampled before removal so that stop fires only on the change from non-empty
        // to empty. ArrayList.remove drops just the first occurrence, so a session added twice
        // stays listed.
        boolean d = hasVisibleSessions();
        allSessions.remove(session);
        visibleSessions.remove(session);
        if (d && !hasVisibleSessions()) {
            VisibilityController.getInstance().stop();
        }
    }

    public final void addVisibleSession(AdSession session) {
        // The controller starts only when the first visible session arrives; adding a second
        // visible session leaves it untouched.
        boolean d = hasVisibleSessions();
        visibleSessions.add(session);
        if (d) return;
        VisibilityController.getInstance().start();
    }
}
