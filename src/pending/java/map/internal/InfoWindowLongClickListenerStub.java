/*
 * Handles an incoming binder call by unpacking the marker argument from the request parcel,
 * passing it to the subclass's onInfoWindowLongClick, then writing a success reply.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.d_2;
import com.google.android.gms.internal.maps.e_2;
import com.google.android.gms.internal.maps.y_2;

public abstract class InfoWindowLongClickListenerStub extends y_2 implements OnInfoWindowLongClickListener {
    public InfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override // com.google.android.gms.internal.maps.y_2
    protected final boolean b(int code, Parcel parcel_source, Parcel parcel_dest, int flags) throws RemoteException {
        // Only transaction code 1 is handled here; any other code returns false before either
        // parcel is read or written.
        if (code != 1) {
            return false;
        }
        e_2 variable = d_2.zzb(parcel_source.readStrongBinder());
        com.google.android.gms.internal.maps.c0_2.zzc(parcel_source);
        onInfoWindowLongClick(variable);
        parcel_dest.writeNoException();
        return true;
    }

    @Override
    public abstract void onInfoWindowLongClick(e_2 marker) throws RemoteException;
}
