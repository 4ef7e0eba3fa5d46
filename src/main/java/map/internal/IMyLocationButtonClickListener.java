/*
 * Binder-callable listener whose boolean result answers a click on the my-location button.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick() throws RemoteException;
}
