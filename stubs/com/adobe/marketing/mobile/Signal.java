// Stand-in for the Adobe Experience SDK Signal extension (com.adobe.marketing.mobile), not served.
package com.adobe.marketing.mobile;

public final class Signal {
    private Signal() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension("Signal");
    }
}
