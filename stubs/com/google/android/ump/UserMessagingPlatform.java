// Stand-in for Google UMP's UserMessagingPlatform (com.google.android.ump), not served. No form
// can be loaded here: each form request is dismissed with an error and no consent is given.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNET_ERROR, "consent form could not be loaded"));
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNET_ERROR, "privacy options form could not be loaded"));
    }
}
