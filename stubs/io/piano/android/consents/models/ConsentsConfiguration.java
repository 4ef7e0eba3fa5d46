// Stand-in for Piano's ConsentsConfiguration (io.piano.android:consents), not served: whether
// consent is required, and the default purposes by product.
package io.piano.android.consents.models;

import java.util.Map;

public final class ConsentsConfiguration {

    private final boolean requireConsent;
    private final Map<Product, String> defaultPurposes;

    public ConsentsConfiguration(boolean requireConsent, Map<Product, String> defaultPurposes) {
        this.requireConsent = requireConsent;
        this.defaultPurposes = defaultPurposes;
    }

    public boolean getRequireConsent() {
        return requireConsent;
    }
}
