// Stand-in for the Adobe Experience SDK UserProfile extension (com.adobe.marketing.mobile), not served.
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("UserProfile");
    }
}
