// Stand-in for com.google.android.gms.ads.AdRequest of the newer Google Mobile Ads API (not served;
// the served play-services-ads-lite 19.0.1 has no custom targeting or timeout on its builder). Only
// the members this app calls: the request keeps what the builder was given.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    /** The SDK's default timeout for the HTTPS calls of one request. */
    public static final int DEFAULT_HTTP_TIMEOUT_MILLIS = 60000;

    private final Map<String, String> customTargeting;
    private final int httpTimeoutMillis;

    protected AdRequest(Builder builder) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public int getHttpTimeoutMillis() {
        return httpTimeoutMillis;
    }

    public static class Builder {
        private final Map<String, String> customTargeting = new LinkedHashMap<>();
        private int httpTimeoutMillis = DEFAULT_HTTP_TIMEOUT_MILLIS;

        public Builder() {
        }

        /** A second call with the same key replaces the earlier value, as in the SDK. */
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
