/*
 * Binder-callable listener with three marker-drag callbacks, for start, in-progress drag and end,
 * each given the e_2 marker.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.e_2;

public interface IMarkerDragListener extends IInterface {
    void onMarkerDrag(e_2 marker) throws RemoteException;

    void onMarkerDragEnd(e_2 marker) throws RemoteException;

    void onMarkerDragStart(e_2 marker) throws RemoteException;
}
