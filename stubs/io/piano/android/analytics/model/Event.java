// Stand-in for Piano Analytics' Event (io.piano.android:analytics), not served: a name with its
// properties.
package io.piano.android.analytics.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Event {

    private final String name;
    private final List<Property> properties;

    private Event(String name, List<Property> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public static final class Builder {
        private final String name;
        private final List<Property> properties = new ArrayList<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder properties(Collection<Property> properties) {
            this.properties.addAll(properties);
            return this;
        }

        public Event build() {
            return new Event(name, new ArrayList<>(properties));
        }
    }
}
