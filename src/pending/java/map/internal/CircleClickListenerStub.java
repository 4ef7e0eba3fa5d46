/*
 * Unpacks an incoming circle-click call: it reads a strong binder from the request parcel, turns
 * it into an i0_2 through h0_2.zzb, and hands it to the abstract onCircleClick.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.c0_2;
import com.google.android.gms.internal.maps.h0_2;
import com.google.android.gms.internal.maps.i0_2;
import com.google.android.gms.internal.maps.y_2;

public abstract class CircleClickListenerStub extends y_2 implements ICircleClickListener {
    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    protected final boolean b(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 is the only handled call, and others return false and leave both parcels
        // untouched.
        if (i != 1) {
            return false;
        }
        i0_2 circle = h0_2.zzb(parcel.readStrongBinder());
        c0_2.zzc(parcel);
        onCircleClick(circle);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onCircleClick(i0_2 circle) throws RemoteException;
}
