/*
 * Abstract base for CastContext implementations that also provides asInterface, the static
 * conversion from an IBinder to a CastContext. The overrides here only redeclare each interface
 * method as abstract, so a concrete subclass must implement all of them.
 */
package app.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public abstract class CastContextStub extends com.google.android.gms.internal.cast.x_2 implements CastContext {

  /**
   * Returns null for a null binder, the object itself when it lives in this process, and otherwise
   * a CastContextProxy that forwards calls over the binder.
   */
  public static CastContext asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface yields an object only when the binder was registered in this process
    // under this descriptor, which avoids a needless proxy round trip.
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
    if (iface instanceof CastContext) {
      return (CastContext) iface;
    }
    return new CastContextProxy(binder);
  }


  @Override
  public abstract int getVersion() throws RemoteException;

  @Override
  public abstract Bundle getExtras() throws RemoteException;

  @Override
  public abstract DiscoveryService getSessionManager() throws RemoteException;

  @Override
  public abstract CastState getCastState() throws RemoteException;

  @Override
  public abstract void setListener(AppVisibilityListener listener) throws RemoteException;

  @Override
  public abstract void setEnabled(boolean enabled) throws RemoteException;

  @Override
  public abstract void logEvent(String event, Map locale) throws RemoteException;

  protected CastContextStub() {
    super(null);
  }
}
