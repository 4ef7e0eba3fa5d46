/*
 * Turns incoming transaction 1 into a call to the subclass's onPoiClick with a PoiInfo read from
 * the request parcel, then writes a no-exception reply. Any other code returns false without
 * touching either parcel.
 */
package map.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.y_2;

import model.PoiInfo;

public abstract class PoiClickListenerStub extends y_2 implements PoiClickListener {
    public PoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override // com.google.android.gms.internal.maps.y_2
    protected final boolean b(int code, Parcel parcel_source, Parcel parcel_dest, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The argument is read as a parcelable through PoiInfo.CREATOR, not as a binder reference.
        PoiInfo variable = (PoiInfo) com.google.android.gms.internal.maps.c0_2.zza(parcel_source, PoiInfo.CREATOR);
        com.google.android.gms.internal.maps.c0_2.zzc(parcel_source);
        onPoiClick(variable);
        parcel_dest.writeNoException();
        return true;
    }

    @Override
    public abstract void onPoiClick(PoiInfo poi) throws RemoteException;
}
