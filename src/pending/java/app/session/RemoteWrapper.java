/*
 * Holds a DiscoveryService and fetches its wrapped object, turning a failed remote call into a
 * logged null result.
 */
package app.session;

import android.os.RemoteException;
import logging.Logger;
import wrapper.IObjectWrapper;

public final class RemoteWrapper {

	private static final Logger logger = new Logger("DiscoveryManager");
	private final DiscoveryService wrapped;

	RemoteWrapper(DiscoveryService wrapped) {
		this.wrapped = wrapped;
	}

	public final IObjectWrapper getWrappedThis() {
		try {
			return wrapped.getWrapped();
		} catch (RemoteException e) {
			// Callers get null after any RemoteException, so they must check for it.
			logger.d(e, "Unable to call %s on %s.", "getWrappedThis", DiscoveryService.class.getSimpleName());
		}
		return null;
	}

}
