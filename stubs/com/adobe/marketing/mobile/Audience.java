// Stand-in for the Adobe Experience SDK Audience extension (com.adobe.marketing.mobile:audience),
// not served: the visitor profile is the data signalled on this device; nothing is sent.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Audience {
    private static final Map<String, String> visitorProfile = new HashMap<>();

    private Audience() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Audience");
    }

    /** adds {@code data} to the visitor profile and hands the profile to {@code callback} */
    public static void signalWithData(Map<String, String> data, AdobeCallback<Map<String, String>> callback) {
        Map<String, String> profile;
        synchronized (visitorProfile) {
            // Merges only after registerExtension; the SDK gets the profile back from the Audience
            // Manager server instead.
            if (MobileCore.extensions.contains("Audience") && data != null) visitorProfile.putAll(data);
            profile = new HashMap<>(visitorProfile);
        }
        if (callback != null) callback.call(profile);
    }
}
