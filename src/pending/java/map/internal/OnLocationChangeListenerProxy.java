/*
 * Client proxy that forwards a location to a remote listener binder as a single transaction.
 */
package map.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OnLocationChangeListenerProxy extends com.google.android.gms.internal.maps.a_2 implements OnLocationChangeListener {
    OnLocationChangeListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }

    @Override // map.internal.OnLocationChangeListener
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel data = c();
        // The location is written with c0_2.zzd and sent under code 2, and no reply is read.
        com.google.android.gms.internal.maps.c0_2.zzd(data, location);
        d(2, data);
    }
}
