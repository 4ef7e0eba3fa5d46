// Stand-in for com.google.android.gms.ads.AdListener of the newer Google Mobile Ads API (not served;
// in the served 19.0.1 onAdFailedToLoad takes an int). Only the callbacks this app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
