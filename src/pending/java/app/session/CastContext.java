/*
 * Binder interface for a cast context that exposes its version, extras, session manager and cast
 * state, accepts a visibility listener and an enabled flag, and logs named events.
 */
package app.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface CastContext extends IInterface {

  int getVersion() throws RemoteException;

  Bundle getExtras() throws RemoteException;

  DiscoveryService getSessionManager() throws RemoteException;

  CastState getCastState() throws RemoteException;

  void setListener(AppVisibilityListener listener) throws RemoteException;

  void setEnabled(boolean enabled) throws RemoteException;

  void logEvent(String event, Map locale) throws RemoteException;
}
