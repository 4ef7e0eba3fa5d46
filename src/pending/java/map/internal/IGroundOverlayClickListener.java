/*
 * Binder-callable listener notified with the o0_2 object for a clicked ground overlay.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.o0_2;

public interface IGroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(o0_2 groundOverlay) throws RemoteException;
}
