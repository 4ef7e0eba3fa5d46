// Stand-in for the Commanders Act SDK's core TCDebug (the SDK is not served by the registry).
// Holds the SDK log settings that TCLogger applies.
package com.zentatix.lib.core;

import android.util.Log;

public final class TCDebug {

    private static int debugLevel = Log.INFO;
    private static boolean notificationLog = false;

    private TCDebug() {
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public static void setNotificationLog(boolean enabled) {
        notificationLog = enabled;
    }

    public static boolean isNotificationLog() {
        return notificationLog;
    }
}
