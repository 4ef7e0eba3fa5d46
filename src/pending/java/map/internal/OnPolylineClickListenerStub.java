/*
 * Receiving stub for polyline clicks: a code 1 request is unpacked into a polyline handle and
 * passed to the subclass's onPolylineClick.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnPolylineClickListenerStub extends com.google.android.gms.internal.maps.y_2 implements OnPolylineClickListener {
    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override // com.google.android.gms.internal.maps.y_2
    protected final boolean b(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled; any other code returns false and leaves the reply untouched.
        if (code != 1) {
            return false;
        }
        com.google.android.gms.internal.maps.k_2 polyline = com.google.android.gms.internal.maps.j_2.zzb(data.readStrongBinder());
        com.google.android.gms.internal.maps.c0_2.zzc(data);
        onPolylineClick(polyline);
        // An empty success status is written only after the callback returns; if the callback
        // throws, this line is not reached.
        reply.writeNoException();
        return true;
    }

    @Override // map.internal.OnPolylineClickListener
    public abstract void onPolylineClick(com.google.android.gms.internal.maps.k_2 polyline) throws RemoteException;
}
