// Stand-in for the Rudderstack RudderConfig (com.rudderstack.android.sdk:core), not served.
package com.rudderstack.android.sdk.core;

public class RudderConfig {
    private final String dataPlaneUrl;
    private final boolean newLifecycleEvents;

    private RudderConfig(String dataPlaneUrl, boolean newLifecycleEvents) {
        this.dataPlaneUrl = dataPlaneUrl;
        this.newLifecycleEvents = newLifecycleEvents;
    }

    public String getDataPlaneUrl() {
        return dataPlaneUrl;
    }

    public boolean isNewLifeCycleEvents() {
        return newLifecycleEvents;
    }

    public static class Builder {
        private String dataPlaneUrl;
        private boolean newLifecycleEvents;

        public Builder withDataPlaneUrl(String dataPlaneUrl) {
            this.dataPlaneUrl = dataPlaneUrl;
            return this;
        }

        public Builder withNewLifecycleEvents(boolean enabled) {
            this.newLifecycleEvents = enabled;
            return this;
        }

        public RudderConfig build() {
            return new RudderConfig(dataPlaneUrl, newLifecycleEvents);
        }
    }
}
