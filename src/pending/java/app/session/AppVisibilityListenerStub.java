/*
 * Receives incoming binder transactions for the visibility listener and routes each transaction
 * code to the matching abstract method, which subclasses implement.
 */
package app.session;

import android.os.Parcel;
import android.os.RemoteException;
import wrapper.IObjectWrapper;

public abstract class AppVisibilityListenerStub extends com.google.android.gms.internal.cast.x_2 implements AppVisibilityListener {

	public AppVisibilityListenerStub() {
		super("com.google.android.gms.cast.framework.IAppVisibilityListener");
	}

	@Override
	protected final boolean b(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes 1 to 3 call the listener method first and only then report success and write any
		// result; code 4 needs no subclass and writes a fixed integer.
		switch (code) {
			case 1: {
				IObjectWrapper hostWrapper = getHostWrapper();
				reply.writeNoException();
				com.google.android.gms.internal.cast.q0_2.zze(reply, hostWrapper);
				break;
			}
			case 2: {
				onEnterForeground();
				reply.writeNoException();
				break;
			}
			case 3: {
				onEnterBackground();
				reply.writeNoException();
				break;
			}
			case 4: {
				reply.writeNoException();
				reply.writeInt(12451000);
				break;
			}
			default: {
				// Unknown codes return false, so the transaction is reported as unhandled.
				return false;
			}
		}
		return true;
	}

	@Override
	public abstract IObjectWrapper getHostWrapper() throws RemoteException;

	@Override
	public abstract void onEnterForeground() throws RemoteException;

	@Override
	public abstract void onEnterBackground() throws RemoteException;

}
