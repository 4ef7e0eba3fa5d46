// Stand-in for the Rudderstack RudderProperty (com.rudderstack.android.sdk:core), not served.
package com.rudderstack.android.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class RudderProperty {
    private final Map<String, Object> map = new HashMap<>();

    public RudderProperty putValue(Map<String, Object> values) {
        if (values != null) map.putAll(values);
        return this;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
