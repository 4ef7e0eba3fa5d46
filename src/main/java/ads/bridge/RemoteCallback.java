/*
 * Declares a Binder IInterface callback with one completion method that may throw RemoteException.
 */
package ads.bridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {

    void onComplete() throws RemoteException;

}
