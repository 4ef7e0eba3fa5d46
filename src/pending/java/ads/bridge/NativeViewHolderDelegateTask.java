/*
 * Produces a native ad view holder delegate for one view and two view maps, held in final fields
 * set by the constructor. There are three routes. The fallback route reports under a fixed tag and
 * returns a FallbackViewHolderDelegate. The remote route wraps the view and maps and passes them
 * to the given RemoteApi. The third route checks the ky_2.zzis flag. If the flag is on, it loads a
 * creator by class name and builds the delegate through it. If the flag is off, it uses the
 * broker's local delegate factory.
 */
package ads.bridge;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.b20_2;
import com.google.android.gms.internal.ads.c20_2;
import com.google.android.gms.internal.ads.jm0;
import com.google.android.gms.internal.ads.ky_2;
import com.google.android.gms.internal.ads.rf0;
import com.google.android.gms.internal.ads.y10_2;
import com.google.android.gms.internal.ads.z10_2;
import com.google.android.gms.internal.ads.zzcgs;

import java.util.HashMap;

final class NativeViewHolderDelegateTask extends MediaService {
    /**
     * Supplies the local factory and the exception reporter slot used by the flag-driven route.
     */
    final ApiBroker broker;
    /**
     * Its context is used for the fallback report, the ky_2.zzc call, dynamic loading and the
     * exception reporter.
     */
    final View view;
    final HashMap viewMapOne;
    final HashMap viewMapTwo;

    NativeViewHolderDelegateTask(ApiBroker broker, View view, HashMap viewMap1, HashMap viewMap2) {
        this.broker = broker;
        this.view = view;
        this.viewMapOne = viewMap1;
        this.viewMapTwo = viewMap2;
    }

    @Override
    protected final Object createFallbackDelegate() {
        ApiBroker.reportFallback(view.getContext(), "native_ad_view_holder_delegate");
        return new FallbackViewHolderDelegate();
    }

    @Override
    public final Object createRemoteDelegate(RemoteApi remoteApi) throws RemoteException {
        // The view and the two maps are passed in the same order on both the remote and the
        // dynamic routes, so swapping the maps would hand each to the wrong parameter.
        final wrapper.WrappedObject viewWrapper = wrapper.ObjectWrapper.wrap(this.view);
        final wrapper.WrappedObject firstMapWrapper = wrapper.ObjectWrapper.wrap(this.viewMapOne);
        final wrapper.WrappedObject secondMapWrapper = wrapper.ObjectWrapper.wrap(this.viewMapTwo);
        return remoteApi.createViewHolderDelegate(viewWrapper, firstMapWrapper, secondMapWrapper);
    }

    @Override
    public final Object createNativeAdViewHolderDelegate() throws RemoteException {
        z10_2 delegate;
        ky_2.zzc(this.view.getContext());
        // Load the creator dynamically when the flag is on, otherwise use the local factory.
        if (((Boolean) ServiceLocator.getTertiaryService().zzb(ky_2.zzis)).booleanValue()) {
            try {
                final wrapper.WrappedObject viewWrapper = wrapper.ObjectWrapper.wrap(this.view);
                final wrapper.WrappedObject firstMapWrapper = wrapper.ObjectWrapper.wrap(this.viewMapOne);
                final wrapper.WrappedObject secondMapWrapper = wrapper.ObjectWrapper.wrap(this.viewMapTwo);
                // The creator is loaded by its fully qualified class name, and b20_2::zzb is
                // passed as the third argument.
                Object creator = jm0.zzb(this.view.getContext(), "com.google.android.gms.ads.ChimeraNativeAdViewHolderDelegateCreatorImpl", b20_2::zzb);
                delegate = y10_2.zze(((c20_2) creator).zze(viewWrapper, firstMapWrapper, secondMapWrapper));
            } catch (zzcgs | RemoteException | NullPointerException e) {
                // The broker's reporter is replaced with one built from this view's context before
                // the reporting call below reads it back.
                ApiBroker.setExceptionReporter(this.broker, rf0.zza(this.view.getContext()));
                delegate = null;
                // The error is reported under the method's qualified name.
                ApiBroker.getExceptionReporter(this.broker).zzd(e, "ClientApiBroker.createNativeAdViewHolderDelegate");
            }

            return delegate;
        } else {
            ApiBroker owner = this.broker;
            // The local path passes the raw view and maps, without wrapping them.
            return ApiBroker.getLocalDelegateFactory(owner).zza(this.view, this.viewMapOne, this.viewMapTwo);
        }
    }

}
