// Stand-in for Piano Analytics' Property (io.piano.android:analytics), not served: a named value.
package io.piano.android.analytics.model;

public final class Property {

    private final PropertyName name;
    private final Object value;

    /**
     * Only a String value is accepted in this stub; the Piano Analytics Property also takes other
     * value types, such as numbers and booleans.
     */
    public Property(PropertyName name, String value) {
        this.name = name;
        this.value = value;
    }

    public PropertyName getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
