// Stand-in for com.google.android.gms.ads.AdActivity (the SDK's full-screen ad activity). The
// stand-in SDK never shows an ad, so nothing starts it; the app only checks for it and finishes it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
