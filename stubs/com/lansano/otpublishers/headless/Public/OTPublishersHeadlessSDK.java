// Stand-in for the OneTrust-style headless SDK's Public.OTPublishersHeadlessSDK (not served by the registry).
// Without the SDK there is no consent service: startSDK fails, no banner or preference centre is shown, no vendor
// or group is known and none has consent.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    private static final String TAG = "OTPublishersHeadlessSDK";
    /** Status the SDK reports for a group id it does not know. */
    private static final int STATUS_UNKNOWN = -1;
    private static int logLevel = Log.INFO;

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void enableOTSDKLog(int level) {
        logLevel = level;
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, Object params, OTCallback callback) {
        String message = "consent service not available for domain " + domainId + " at " + domainUrl;
        if (logLevel <= Log.ERROR) {
            Log.e(TAG, message);
        }
        if (callback != null) {
            callback.onFailure(new OTResponse("OTFailure", 0, message, null));
        }
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public JSONObject getPreferenceCenterData() {
        return null;
    }

    public JSONObject getVendorDetails(String vendorListMode, String vendorId) {
        return null;
    }

    public int getConsentStatusForGroupId(String groupId) {
        return STATUS_UNKNOWN;
    }

    public void setupUI(AppCompatActivity activity, int uiType) {
        // No consent UI to show without the SDK.
        if (logLevel <= Log.WARN) {
            Log.w(TAG, "no consent UI to show in " + activity.getClass().getSimpleName());
        }
    }
}
