/*
 * Binder callback interface receiving a polygon handle; may throw RemoteException.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnPolygonClickListener extends IInterface {
    void onPolygonClick(com.google.android.gms.internal.maps.h_2 polygon) throws RemoteException;
}
