// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the newer Google Mobile Ads
// API (not served). Only the callbacks this app overrides.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
