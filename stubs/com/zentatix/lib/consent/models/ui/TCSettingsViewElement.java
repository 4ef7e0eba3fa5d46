// Stand-in for the Commanders Act consent SDK's TCSettingsViewElement (the SDK is not served by the
// registry): the base type of the rows of the privacy settings lists (vendors, purposes).
package com.zentatix.lib.consent.models.ui;

public abstract class TCSettingsViewElement {
}
