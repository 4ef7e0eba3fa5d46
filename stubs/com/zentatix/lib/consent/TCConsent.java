// Stand-in for the Commanders Act consent SDK's TCConsent (the SDK is not served by the registry).
// Without the SDK there is no consent service: the settings are kept, but no consent is ever given, so no
// callback reports an update and the consent JSON names no vendor.
package com.zentatix.lib.consent;

import android.content.Context;

import com.zentatix.lib.core.TCLogger;

import java.util.ArrayList;
import java.util.List;

public class TCConsent {

    private static TCConsent instance;

    /** Whether the privacy center's back button is ignored. */
    public boolean deactivateBackButton = false;
    /** Whether the privacy setup is an IAB one; none is loaded without the SDK. */
    public boolean enableIAB = false;

    private final List<TCPrivacyCallbacks> callbacks = new ArrayList<>();
    private int siteID;
    private int privacyID;
    private Context appContext;
    private String language;
    private boolean customPublisherRestrictions;

    public static synchronized TCConsent getInstance() {
        if (instance == null) {
            instance = new TCConsent();
        }
        return instance;
    }

    public void registerCallback(TCPrivacyCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void setSiteIDPrivacyIDAppContext(int siteID, int privacyID, Context appContext) {
        this.siteID = siteID;
        this.privacyID = privacyID;
        this.appContext = appContext;
        TCLogger.getInstance().logMessage("Consent SDK not available: site " + siteID + ", privacy " + privacyID
                + " has no consent", 5);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void useCustomPublisherRestrictions() {
        customPublisherRestrictions = true;
    }

    /** No consent is held, so the JSON has no vendors. */
    public String getConsentAsJson() {
        return "{}";
    }

    public void statViewBanner() {
        TCLogger.getInstance().logMessage("statViewBanner (no statistics without the SDK)", 3);
    }

    public void statViewPrivacyCenter() {
        TCLogger.getInstance().logMessage("statViewPrivacyCenter (no statistics without the SDK)", 3);
    }

    public void statShowVendorScreen() {
        TCLogger.getInstance().logMessage("statShowVendorScreen (no statistics without the SDK)", 3);
    }
}
