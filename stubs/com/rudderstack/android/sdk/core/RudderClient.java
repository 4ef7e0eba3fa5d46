// Stand-in for the Rudderstack Android core SDK (com.rudderstack.android.sdk:core), which the
// registry does not serve: only the members the analytics provider calls. Tracked events are
// kept on the device (none while opted out); nothing is sent to a data plane.
package com.rudderstack.android.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RudderClient {
    private static RudderClient instance;

    private final String writeKey;
    private final RudderConfig config;
    private final List<String> trackedEvents = new ArrayList<>();
    private boolean optedOut;

    private RudderClient(String writeKey, RudderConfig config) {
        this.writeKey = writeKey;
        this.config = config;
    }

    /** the one client of the process, made on the first call */
    public static synchronized RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        if (writeKey == null || writeKey.isEmpty()) {
            throw new IllegalArgumentException("writeKey can not be empty");
        }
        if (instance == null) instance = new RudderClient(writeKey, config);
        return instance;
    }

    public void track(String event, RudderProperty property) {
        synchronized (trackedEvents) {
            if (!optedOut) trackedEvents.add(event);
        }
    }

    public void optOut(boolean optOut) {
        optedOut = optOut;
    }

    public List<String> getTrackedEvents() {
        synchronized (trackedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
        }
    }
}
