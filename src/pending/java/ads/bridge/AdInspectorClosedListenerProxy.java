/*
 * Wraps an IBinder as an IOnAdInspectorClosedListener, so a call to onAdInspectorClosed writes the
 * event into a parcel and sends it across the binder to the remote listener.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.eh_2;
import com.google.android.gms.internal.ads.hh_2;

public final class AdInspectorClosedListenerProxy extends eh_2 implements IOnAdInspectorClosedListener {

    AdInspectorClosedListenerProxy(IBinder iBinder) {
        // The descriptor names the remote interface that this binder is addressed to.
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorEvent adInspectorEvent) throws RemoteException {
        Parcel parcel = c();
        // The event has to be written before the transaction below, because the parcel is sent as
        // it stands.
        hh_2.zze(parcel, adInspectorEvent);
        // Transaction code 1 sends the event to the remote listener.
        e(1, parcel);
    }
}
