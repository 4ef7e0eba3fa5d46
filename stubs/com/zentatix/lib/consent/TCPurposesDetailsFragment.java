// Stand-in for the Commanders Act consent SDK's purpose details screen (the SDK is not served by the registry).
// Keeps the purpose it shows; without the SDK there is no purpose text to show.
package com.zentatix.lib.consent;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.consent.models.ui.TCConsentElement;

public class TCPurposesDetailsFragment extends Fragment {

    private TCConsentElement consentItem;

    public void setConsentItem(TCConsentElement consentItem) {
        this.consentItem = consentItem;
    }

    public TCConsentElement getConsentItem() {
        return consentItem;
    }
}
