/*
 * Handles binder transaction 1 by reading the polygon argument as a strong binder, converting it
 * with g_2.zzb and passing the result to the subclass's onPolygonClick before writing a
 * no-exception reply.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.g_2;
import com.google.android.gms.internal.maps.h_2;
import com.google.android.gms.internal.maps.y_2;

public abstract class PolygonClickListenerStub extends y_2 implements OnPolygonClickListener {
    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override // com.google.android.gms.internal.maps.y_2
    protected final boolean b(int code, Parcel parcel_source, Parcel parcel_dest, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        h_2 variable = g_2.zzb(parcel_source.readStrongBinder());
        com.google.android.gms.internal.maps.c0_2.zzc(parcel_source);
        onPolygonClick(variable);
        // This runs only after onPolygonClick returns, so if the callback throws, no success
        // header is written.
        parcel_dest.writeNoException();
        return true;
    }

    @Override
    public abstract void onPolygonClick(h_2 polygon) throws RemoteException;
}
