/*
 * Builder that keeps only a VastDocument listener and passes itself to each AdLoaderHandleImpl it
 * creates. Every other listener and option setter has an empty body, so those arguments are
 * dropped. The static getListener accessor returns whatever setListener last stored, which is null
 * until setListener has been called.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.b30_2;
import com.google.android.gms.internal.ads.c10_2;
import com.google.android.gms.internal.ads.e30_2;
import com.google.android.gms.internal.ads.o20_2;
import com.google.android.gms.internal.ads.p70;
import com.google.android.gms.internal.ads.r20_2;
import com.google.android.gms.internal.ads.u20_2;
import com.google.android.gms.internal.ads.x20_2;
import com.google.android.gms.internal.ads.y70;

public final class AdLoaderBuilderImpl extends AdLoaderBuilderBase {
    /**
     * Null until setListener runs; each later call replaces the previous value.
     */
    private VastDocument listener;

    /**
     * Returns the given builder's current listener, possibly null.
     */
    static VastDocument getListener(AdLoaderBuilderImpl builder) {
        return builder.listener;
    }

    @Override
    public final void addNativeAdListeners(String key, x20_2 loadedListener, u20_2 clickListener) throws RemoteException {
    }

    @Override
    public final AdLoaderHandle createAdLoader() throws RemoteException {
        // Each call creates a new handle bound to this builder; the second argument is always
        // null.
        return new AdLoaderHandleImpl(this, null);
    }

    @Override
    public final void setAdListener(o20_2 adListener) throws RemoteException {
    }

    @Override
    public final void setAppEventListener(r20_2 appEventListener) throws RemoteException {
    }

    @Override
    public final void setVideoOptions(y70 options) throws RemoteException {
    }

    @Override
    public final void setUnifiedListener(b30_2 unifiedListener, UnifiedListenerOptions options) throws RemoteException {
    }

    @Override
    public final void setOnCustomClickListener(e30_2 clickListener) throws RemoteException {
    }

    @Override
    public final void setListener(VastDocument vastDocument) throws RemoteException {
        // Overwrites any earlier listener; this is the only state the builder keeps.
        this.listener = vastDocument;
    }

    @Override
    public final void setRewardedListener(callbacks.RewardedListener rewardedListener) throws RemoteException {
    }

    @Override
    public final void setPublisherListener(p70 publisherListener) throws RemoteException {
    }

    @Override
    public final void setNativeAdListener(c10_2 nativeAdListener) throws RemoteException {
    }

    @Override
    public final void setOnPaidEventListener(callbacks.PaidEventListener paidEventListener) throws RemoteException {
    }

    @Override
    public final void setInitListener(ExtensionType extensionType) throws RemoteException {
    }

    /**
     * Gives the same kind of handle as createAdLoader but declares no RemoteException.
     */
    public final AdLoaderHandle createAdLoaderBuilder() {
        return new AdLoaderHandleImpl(this, null);
    }

}
