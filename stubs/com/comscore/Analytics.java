// Stand-in for comScore's Analytics entry point (com.comscore:android-analytics), which the
// registry does not serve: it keeps the configuration and the started/UX-active state, and sends
// no measurement anywhere.
package com.comscore;

import android.content.Context;

public final class Analytics {

    private static final Configuration configuration = new Configuration();
    private static boolean started;
    private static boolean uxActive;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
        // Ignores the context and only sets a flag; the SDK starts measurement here.
        started = true;
    }

    public static void notifyUxActive() {
        uxActive = true;
    }

    public static void notifyUxInactive() {
        uxActive = false;
    }

    public static void notifyHiddenEvent() {
        // Nothing is sent from the stand-in.
    }
}
