/*
 * Binder-callable listener interface that receives a single int when camera movement starts.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int i) throws RemoteException;
}
