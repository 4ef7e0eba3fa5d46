/*
 * Receiving side of the info-window adapter binder interface. An incoming transaction is
 * dispatched by its code to getInfoContents or getInfoWindow, both left for subclasses to
 * implement, and the wrapped view that either one returns is written into the reply.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends com.google.android.gms.internal.maps.y_2 implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    // Dispatches incoming binder transactions to the adapter methods.
    @Override // com.google.android.gms.internal.maps.y_2
    protected final boolean b(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 goes to getInfoContents and code 2 to getInfoWindow. Any other code returns false
        // without touching the reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            com.google.android.gms.internal.maps.e_2 marker = com.google.android.gms.internal.maps.d_2.zzb(data.readStrongBinder());
            // c0_2.zzc is applied to the request after the marker binder is read and before the
            // adapter method runs.
            com.google.android.gms.internal.maps.c0_2.zzc(data);
            ee.WrappedObject wrappedView = getInfoWindow(marker);
            // The no-exception status is written before the result, so the caller's reader finds
            // the status header first.
            reply.writeNoException();
            com.google.android.gms.internal.maps.c0_2.zze(reply, wrappedView);
            return true;
        }
        com.google.android.gms.internal.maps.e_2 marker = com.google.android.gms.internal.maps.d_2.zzb(data.readStrongBinder());
        com.google.android.gms.internal.maps.c0_2.zzc(data);
        ee.WrappedObject wrappedView = getInfoContents(marker);
        reply.writeNoException();
        com.google.android.gms.internal.maps.c0_2.zze(reply, wrappedView);
        return true;
    }

    @Override // map.internal.InfoWindowAdapter
    public abstract ee.WrappedObject getInfoWindow(com.google.android.gms.internal.maps.e_2 marker) throws RemoteException;

    @Override // map.internal.InfoWindowAdapter
    public abstract ee.WrappedObject getInfoContents(com.google.android.gms.internal.maps.e_2 marker) throws RemoteException;
}
