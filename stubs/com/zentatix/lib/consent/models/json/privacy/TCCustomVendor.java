// Stand-in for the Commanders Act consent SDK's TCCustomVendor (the SDK is not served by the registry):
// a publisher's own (non-IAB) vendor, with the ids of the custom categories it is used for.
package com.zentatix.lib.consent.models.json.privacy;

import java.util.List;

public class TCCustomVendor extends TCVendor {

    private List<Integer> categories;

    public List<Integer> getCategories() {
        return categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }
}
