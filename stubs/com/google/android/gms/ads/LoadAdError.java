// Stand-in for com.google.android.gms.ads.LoadAdError of the newer Google Mobile Ads API (not
// served). The stand-in loads no ads, so every load ends with one of these.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for a request that was valid but returned no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
