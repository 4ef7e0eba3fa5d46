// Stand-in for the Adobe Experience SDK Identity extension (com.adobe.marketing.mobile), not served.
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Identity");
    }
}
