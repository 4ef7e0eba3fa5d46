// Stand-in for the Commanders Act consent SDK's ETCConsentSource (the SDK is not served by the registry).
// Where a consent choice was made.
package com.zentatix.lib.consent;

public enum ETCConsentSource {
    PopUp,
    PrivacyCenter
}
