// Stand-in for the Commanders Act consent SDK's TCPrivacyUIManager (the SDK is not served by the registry).
// Without the SDK no privacy.json and no IAB vendor list are loaded: the privacy JSON is null (the privacy
// center then stops with its own error message), every IAB list is empty, and an accept/refuse choice is
// not recorded, so no consent is given.
package com.zentatix.lib.consent;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.consent.models.json.iab.IABFeature;
import com.zentatix.lib.consent.models.json.iab.IABPurpose;
import com.zentatix.lib.consent.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.consent.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.consent.models.json.privacy.PrivacyJson;
import com.zentatix.lib.core.TCLogger;

import java.util.ArrayList;
import java.util.List;

public class TCPrivacyUIManager {

    public Fragment mHomeFragment;
    public TCVendorsFragment mManageVendorsFragment;
    public TCPurposesFragment mManagePurposesFragment;

    private final Context context;
    private PrivacyJson privacyJson;

    public TCPrivacyUIManager(Context context) {
        this.context = context;
    }

    /** Null: no privacy.json is loaded without the SDK. */
    public PrivacyJson getPrivacyJson() {
        return privacyJson;
    }

    /** The theme's colorAccent of the given context. */
    public int getSystemColorAccent(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }

    public List<IABPurpose> getPurposesIAB() {
        return new ArrayList<>();
    }

    public List<IABSpecialPurpose> getSpecialPurposesIAB() {
        return new ArrayList<>();
    }

    public List<IABFeature> getFeaturesIAB() {
        return new ArrayList<>();
    }

    public List<IABSpecialFeature> getSpecialFeaturesIAB() {
        return new ArrayList<>();
    }

    /** No IAB vendor list is loaded without the SDK, so there are no vendors to count. */
    public int getNumIABVendors() {
        return 0;
    }

    public void onAcceptAll(ETCConsentSource source) {
        TCLogger.getInstance().logMessage("Accept all from " + source + " not recorded: consent SDK not available", 5);
    }

    public void onRefuseAll(ETCConsentSource source) {
        TCLogger.getInstance().logMessage("Refuse all from " + source + " not recorded: consent SDK not available", 5);
    }
}
