/*
 * Singleton foreground tracker tied to ad sessions. Each foreground change is published to every
 * registered session. The app also counts as foreground when any visible session's view has window
 * focus, even if process importance alone says background.
 */
package ad.tracking;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

import adsession.AdSession;

public final class FocusAwareAppState extends AppForegroundTracker {

    public static final FocusAwareAppState instance = new FocusAwareAppState();

    public static FocusAwareAppState getInstance() {
        return instance;
    }

    @Override
    public void dispatchForegroundChange(boolean z) {
        // Changes go to the full session list, not only to the visible sessions.
        Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.allSessions).iterator();
        while (it.hasNext()) {
            AdSession session = (AdSession) it.next();
            session.publisher.publishForeground(z);
        }
    }

    @Override
    public boolean hasFocusedWindow() {
        boolean z;
        Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.visibleSessions).iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            AdSession session = (AdSession) it.next();
            // A null view or a view without window focus is skipped, so an empty visible list
            // yields false.
            View view = (View) session.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                z = true;
                break;
            }
        }
        return z;
    }
}
