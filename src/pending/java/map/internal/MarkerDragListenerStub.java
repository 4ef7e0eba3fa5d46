/*
 * Unpacks incoming marker-drag calls and routes each to one of three abstract callbacks by
 * transaction code. Each handled branch reads one strong binder, converts it with d_2.zzb into an
 * e_2 marker, and then acknowledges with an empty exception header.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.c0_2;
import com.google.android.gms.internal.maps.d_2;
import com.google.android.gms.internal.maps.e_2;
import com.google.android.gms.internal.maps.y_2;

public abstract class MarkerDragListenerStub extends y_2 implements IMarkerDragListener {
    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    protected final boolean b(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes map as 1 to onMarkerDragEnd, 2 to onMarkerDragStart and 3 to onMarkerDrag, which
        // is not the order the interface declares them in.
        if (i == 1) {
            e_2 marker = d_2.zzb(parcel.readStrongBinder());
            c0_2.zzc(parcel);
            onMarkerDragEnd(marker);
        } else if (i == 2) {
            e_2 marker = d_2.zzb(parcel.readStrongBinder());
            c0_2.zzc(parcel);
            onMarkerDragStart(marker);
        } else if (i != 3) {
            return false;
        } else {
            e_2 marker = d_2.zzb(parcel.readStrongBinder());
            c0_2.zzc(parcel);
            onMarkerDrag(marker);
        }
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onMarkerDrag(e_2 marker) throws RemoteException;

    @Override
    public abstract void onMarkerDragEnd(e_2 marker) throws RemoteException;

    @Override
    public abstract void onMarkerDragStart(e_2 marker) throws RemoteException;
}
