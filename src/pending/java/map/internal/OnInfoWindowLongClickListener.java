/*
 * Binder callback interface that takes a single marker handle and may throw RemoteException.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnInfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(com.google.android.gms.internal.maps.e_2 marker) throws RemoteException;
}
