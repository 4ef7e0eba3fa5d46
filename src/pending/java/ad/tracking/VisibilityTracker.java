/*
 * Records the time the app last returned to the foreground and, once started, publishes that time
 * to each visible session. It owns its own AppForegroundTracker, separate from FocusAwareAppState,
 * registers it on the Application lifecycle and listens to it. Only a change from background to
 * foreground triggers touch.
 */
package ad.tracking;

import android.content.Context;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import adsession.AdSession;
import util.DateProvider;

public final class VisibilityTracker implements Api31Helper {

    public final DateProvider dispatcher = new DateProvider();
    public final AppForegroundTracker appState;
    public Date lastUpdate;

    public boolean started;
    public boolean foreground;

    public static final VisibilityTracker instance = new VisibilityTracker(new AppForegroundTracker());

    public VisibilityTracker(AppForegroundTracker appForegroundTracker) {
        appState = appForegroundTracker;
    }

    public static VisibilityTracker getInstance() {return instance;}

    /**
     * Returns a copy so callers cannot change the stored time.
     */
    public final Date getLastUpdate() {return lastUpdate != null ? (Date) lastUpdate.clone() : null;}

    public final void touch() {
        Date now = new Date();
        // The stored time only moves forward; if the clock reads the same as or earlier than the
        // last value, nothing is stored or published.
        if (lastUpdate == null || now.after(lastUpdate)) {
            lastUpdate = now;
            if (started) {
                Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.visibleSessions).iterator();
                while (it.hasNext()) {
                    AdSession session = (AdSession) it.next();
                    // Each session receives its own copy of the date.
                    session.publisher.publishLastActivity(this.getLastUpdate());
                }
            }
        }
    }

    public final void start(Context context) {
        // The guard stops repeated calls from registering the lifecycle callbacks twice.
        if (!started) {
            appState.registerLifecycle(context);
            appState.setListener(this);
            appState.updateForeground();
            // Seeds the flag from the initial snapshot so the first lifecycle change is compared
            // against real state. No touch happens here, because updateForeground does not notify
            // the listener.
            foreground = appState.isForeground();
            started = true;
        }
    }

    @Override
    public final void onStateChanged(boolean z) {
        // For example, false then true calls touch; true then true does nothing; a move to the
        // background only updates the flag.
        if (!foreground && z) touch();
        foreground = z;
    }
}
