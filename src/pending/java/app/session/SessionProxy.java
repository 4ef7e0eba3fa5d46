/*
 * Binder interface to a session. Callers can query its remaining time, fetch it wrapped, set it
 * active, and push it Bundles of info, data, updates, errors and metadata.
 */
package app.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import wrapper.IObjectWrapper;

public interface SessionProxy extends IInterface {
	
	public abstract long getRemainingTimeMs() throws RemoteException;
	
	public abstract IObjectWrapper getWrappedSession() throws RemoteException;

	public abstract void setActive(boolean isActive) throws RemoteException;

	public abstract void onSessionInfo(Bundle data) throws RemoteException;

	public abstract void onSessionData(Bundle data) throws RemoteException;

	public abstract void onSessionUpdate(Bundle data) throws RemoteException;

	public abstract void onSessionError(Bundle data) throws RemoteException;

	public abstract void onSessionMetadata(Bundle data) throws RemoteException;

}
