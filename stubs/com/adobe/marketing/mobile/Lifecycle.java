// Stand-in for the Adobe Experience SDK Lifecycle extension (com.adobe.marketing.mobile), not served.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Lifecycle");
    }
}
