/*
 * Binder interface for callbacks on a channel keyed by namespace, covering incoming messages,
 * requests and closure, plus an error code that carries no namespace.
 */
package app.session;

import android.os.IInterface;
import android.os.RemoteException;
import cast.ChannelRequest;

public interface ChannelListener extends IInterface {

	public abstract void onMessage(String namespace, String serializedPayload) throws RemoteException;

	public abstract void onRequest(String namespace, ChannelRequest request) throws RemoteException;

	public abstract void onClose(String namespace) throws RemoteException;

	public abstract void onErrorCode(int errorCode) throws RemoteException;

}
