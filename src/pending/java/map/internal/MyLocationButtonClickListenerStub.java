/*
 * Unpacks an incoming my-location-button click, which carries no arguments, calls the abstract
 * onMyLocationButtonClick, and writes its boolean result back to the reply parcel.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.c0_2;
import com.google.android.gms.internal.maps.y_2;

public abstract class MyLocationButtonClickListenerStub extends y_2 implements IMyLocationButtonClickListener {
    public MyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean b(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        boolean onMyLocationButtonClick = onMyLocationButtonClick();
        parcel2.writeNoException();
        int i3 = c0_2.zza;
        // The result is written after the exception header as an int, 1 for true and 0 for false.
        parcel2.writeInt(onMyLocationButtonClick ? 1 : 0);
        return true;
    }

    @Override
    public abstract boolean onMyLocationButtonClick() throws RemoteException;
}
