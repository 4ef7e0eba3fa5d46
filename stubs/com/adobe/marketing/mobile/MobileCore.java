// Stand-in for the Adobe Experience SDK core (com.adobe.marketing.mobile:core), which the
// registry does not serve: only the members the analytics provider calls. It keeps its settings
// on the device and sends nothing.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MobileCore {
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
    private static boolean started;
    static final Set<String> extensions = new LinkedHashSet<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /** starts the registered extensions; the callback gets an error when no application is set */
    public static void start(AdobeCallback<Object> callback) {
        if (application == null) {
            if (callback != null) callback.call("MobileCore.setApplication was not called");
            return;
        }
        // Only sets the flag that registerExtension checks; no extension is run.
        started = true;
        if (callback != null) callback.call(null);
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    /**
     * Only stores the id; the SDK downloads the app's remote configuration with it.
     */
    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
    }

    public static void getPrivacyStatus(AdobeCallback<MobilePrivacyStatus> callback) {
        callback.call(privacyStatus);
    }

    static void registerExtension(String name) {
        if (started) throw new IllegalStateException("extensions must be registered before start");
        extensions.add(name);
    }
}
