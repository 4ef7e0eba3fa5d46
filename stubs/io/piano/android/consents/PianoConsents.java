// Stand-in for Piano's PianoConsents (io.piano.android:consents), which the registry does not
// serve: the consent mode set for all products, held in memory.
package io.piano.android.consents;

import android.content.Context;

import io.piano.android.consents.models.ConsentMode;
import io.piano.android.consents.models.ConsentsConfiguration;

public final class PianoConsents {

    private final ConsentsConfiguration configuration;
    private ConsentMode mode = ConsentMode.NOT_ACQUIRED;

    private PianoConsents(ConsentsConfiguration configuration) {
        this.configuration = configuration;
    }

    public static PianoConsents init(Context context, ConsentsConfiguration configuration) {
        return new PianoConsents(configuration);
    }

    public void setAll(ConsentMode mode) {
        this.mode = mode;
    }

    public ConsentMode getMode() {
        return mode;
    }
}
