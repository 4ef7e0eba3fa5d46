/*
 * Runs tracking while visible sessions exist. start makes this the foreground tracker's listener,
 * refreshes foreground state, starts the view scanner and registers the volume observer; stop
 * reverses these steps. Foreground changes pause or resume the scanner. Volume reports from the
 * observer are stored and pushed to each visible session. init must run before start or stop,
 * because both use the observer that init creates.
 */
package ad.tracking;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;

import adsession.AdSession;
import audio.AudioState;
import audio.AudioStateReader;
import audio.SettingsReader;
import audio.VolumeListener;
import audio.VolumeObserver;
import scan.ViewScanner;

public final class VisibilityController implements Api31Helper, VolumeListener {

    public final SettingsReader settingsReader;
    public final AudioStateReader audioStateReader;
    public VolumeObserver contentObserver;
    public SessionRegistry sessionRegistry;
    /**
     * Last volume passed to setVolume; it stays 0 until the observer first reports.
     */
    public float volume = 0.0f;
    public static VisibilityController instance;

    public VisibilityController(SettingsReader settingsReader2, AudioStateReader audioStateReader2) {
        settingsReader = settingsReader2;
        audioStateReader = audioStateReader2;
    }

    /**
     * Built lazily on the first call, with new settings and audio-state readers.
     */
    public static VisibilityController getInstance() {
        if (instance == null) {
            AudioStateReader audioStateReader2 = new AudioStateReader();
            SettingsReader settingsReader2 = new SettingsReader();
            instance = new VisibilityController(settingsReader2, audioStateReader2);
        }
        return instance;
    }

    @Override
    public final void setVolume(float f) {
        float volume2 = f;
        this.volume = volume2;
        // The registry is looked up on the first volume change and reused after that.
        if (sessionRegistry == null) sessionRegistry = SessionRegistry.instance;
        Iterator it = Collections.unmodifiableCollection(sessionRegistry.visibleSessions).iterator();
        while (it.hasNext()) {
            AdSession session = (AdSession) it.next();
            // Volume goes only to visible sessions, whereas foreground changes go to all sessions.
            session.publisher.publishVolume(volume2);
        }
    }

    public final float getVolume() {
        return this.volume;
    }

    public final void start() {
        FocusAwareAppState i = FocusAwareAppState.getInstance();
        i.setListener(this);
        i.updateForeground();
        ViewScanner.instance.start();
        contentObserver.register();
    }

    public final void stop() {
        ViewScanner.instance.stop();
        // stopMonitoring also clears the listener set in start, so later lifecycle changes reach
        // neither this controller nor the session publishers.
        FocusAwareAppState.getInstance().stopMonitoring();
        VolumeObserver observer = contentObserver;
        // The observer is unregistered through its own context's ContentResolver.
        observer.context.getContentResolver().unregisterContentObserver(observer);
    }

    public final void init(final Context context) {
        AudioState audioState = new AudioState();
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, and observer callbacks are delivered there.
        Handler looper = new Handler();
        contentObserver = new VolumeObserver(looper, context, audioState, this);
    }

    @Override
    public final void onStateChanged(boolean z) {
        // Going to the background pauses the scanner rather than stopping it; coming back resumes
        // it.
        if (z) {
            ViewScanner.instance.start();
        } else {
            ViewScanner.instance.pause();
        }
    }
}
