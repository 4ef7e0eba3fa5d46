/*
 * Binder-callable listener notified with the i0_2 object for a clicked circle.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.i0_2;

public interface ICircleClickListener extends IInterface {
    void onCircleClick(i0_2 circle) throws RemoteException;
}
