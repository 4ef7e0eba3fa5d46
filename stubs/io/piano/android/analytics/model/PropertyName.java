// Stand-in for Piano Analytics' PropertyName (io.piano.android:analytics), not served.
package io.piano.android.analytics.model;

public final class PropertyName {

    private final String key;

    public PropertyName(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
