/*
 * Unpacks an incoming ground-overlay-click call: it reads a strong binder, turns it into an o0_2
 * through n0_2.zzb, and passes it to the abstract onGroundOverlayClick.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.c0_2;
import com.google.android.gms.internal.maps.n0_2;
import com.google.android.gms.internal.maps.o0_2;
import com.google.android.gms.internal.maps.y_2;

public abstract class GroundOverlayClickListenerStub extends y_2 implements IGroundOverlayClickListener {
    public GroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean b(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        o0_2 groundOverlay = n0_2.zzb(parcel.readStrongBinder());
        c0_2.zzc(parcel);
        onGroundOverlayClick(groundOverlay);
        // The empty exception header is written only after the callback returns, so a
        // RemoteException thrown by onGroundOverlayClick propagates before this write.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onGroundOverlayClick(o0_2 groundOverlay) throws RemoteException;
}
