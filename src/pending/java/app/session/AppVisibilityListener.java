/*
 * Binder interface for a listener that is told when the app enters the foreground or background,
 * and that also hands back a wrapped host object.
 */
package app.session;

import android.os.IInterface;
import android.os.RemoteException;
import wrapper.IObjectWrapper;

public interface AppVisibilityListener extends IInterface {
	
	public abstract IObjectWrapper getHostWrapper() throws RemoteException;
	
	public abstract void onEnterForeground() throws RemoteException;
	
	public abstract void onEnterBackground() throws RemoteException;

}
