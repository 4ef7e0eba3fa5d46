// Stand-in for the Commanders Act SDK's core TCLogger (the SDK is not served by the registry).
// Writes to logcat at the given android.util.Log priority when logging is on and the priority reaches
// TCDebug's level.
package com.zentatix.lib.core;

import android.util.Log;

public final class TCLogger {

    private static final String TAG = "TCConsent";
    private static TCLogger instance;

    private TCLogger() {
    }

    public static synchronized TCLogger getInstance() {
        if (instance == null) {
            instance = new TCLogger();
        }
        return instance;
    }

    public void logMessage(String message, int priority) {
        if (TCDebug.isNotificationLog() && priority >= TCDebug.getDebugLevel()) {
            Log.println(priority, TAG, message);
        }
    }
}
