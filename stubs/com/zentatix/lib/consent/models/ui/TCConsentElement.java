// Stand-in for the Commanders Act consent SDK's TCConsentElement (the SDK is not served by the registry):
// a purpose row of the privacy settings, with the category it stands for.
package com.zentatix.lib.consent.models.ui;

import com.zentatix.lib.consent.models.json.iab.TCCategory;

public class TCConsentElement extends TCSettingsViewElement {

    private final TCCategory category;

    public TCConsentElement(TCCategory category) {
        this.category = category;
    }

    public TCCategory getCategory() {
        return category;
    }
}
