// Stand-in for Piano Analytics (io.piano.android:analytics), which the registry does not serve:
// one instance per process with its configuration and consents; events are not sent anywhere.
package io.piano.android.analytics;

import android.content.Context;

import io.piano.android.analytics.model.Event;
import io.piano.android.consents.PianoConsents;

public final class PianoAnalytics {

    private static PianoAnalytics instance;

    private final Configuration configuration;
    private final PianoConsents pianoConsents;

    private PianoAnalytics(Configuration configuration, PianoConsents pianoConsents) {
        this.configuration = configuration;
        this.pianoConsents = pianoConsents;
    }

    public static synchronized PianoAnalytics init(Context context, Configuration configuration,
            PianoConsents pianoConsents) {
        instance = new PianoAnalytics(configuration, pianoConsents);
        return instance;
    }

    public static synchronized PianoAnalytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PianoAnalytics.init must be called first");
        }
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public PianoConsents getPianoConsents() {
        return pianoConsents;
    }

    public void sendEvents(Event... events) {
        // No analytics backend here: the events are dropped.
    }
}
