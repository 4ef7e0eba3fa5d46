/*
 * Binder-capable callback that receives the clicked PoiInfo and may throw RemoteException.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import model.PoiInfo;

public interface PoiClickListener extends IInterface {
    void onPoiClick(PoiInfo poi) throws RemoteException;
}
