// Stand-in for com.google.android.gms.ads.MobileAds of the newer Google Mobile Ads API (not served).
// There is no ad service here: initialisation completes on the main thread with the SDK's own
// adapter reported as not ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final AdapterStatus status = new AdapterStatus() {
            @Override
            public State getInitializationState() {
                return State.NOT_READY;
            }

            @Override
            public String getDescription() {
                return "No ad service available";
            }

            @Override
            public int getLatency() {
                return 0;
            }
        };
        final Map<String, AdapterStatus> map =
                Collections.singletonMap("com.google.android.gms.ads.MobileAds", status);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(() -> map);
        });
    }
}
