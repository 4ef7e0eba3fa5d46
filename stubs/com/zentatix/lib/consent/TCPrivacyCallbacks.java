// Stand-in for the Commanders Act consent SDK's TCPrivacyCallbacks (the SDK is not served by the registry).
// The callbacks the SDK makes to the app when the user's privacy choices change.
package com.zentatix.lib.consent;

import java.util.Map;

public interface TCPrivacyCallbacks {

    void consentUpdated(Map<String, String> consent);

    void consentOutdated();

    void consentCategoryChanged();

    void significantChangesInPrivacy();
}
