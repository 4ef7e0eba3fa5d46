/*
 * Receiving-side adapter that unpacks an incoming camera-move-started call from a Parcel and
 * forwards its int to the abstract onCameraMoveStarted, which subclasses implement.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.c0_2;
import com.google.android.gms.internal.maps.y_2;

public abstract class CameraMoveStartedListenerStub extends y_2 implements ICameraMoveStartedListener {
    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean b(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is dispatched, and any other code returns false without touching either
        // parcel.
        if (i != 1) {
            return false;
        }
        int reason = parcel.readInt();
        c0_2.zzc(parcel);
        onCameraMoveStarted(reason);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onCameraMoveStarted(int i) throws RemoteException;
}
