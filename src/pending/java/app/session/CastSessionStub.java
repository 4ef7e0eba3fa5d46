/*
 * Abstract base for cast session binder objects whose static asInterface turns an IBinder into a
 * CastSession. It prefers the in-process object registered under the cast session descriptor and
 * otherwise wraps the binder in a MediaSource. The notify and set methods are redeclared abstract,
 * so every concrete subclass supplies them.
 */
package app.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.parcel.MediaInfo;
import cast.MetadataDeleteRequest;

/**
 * Base class for cast session binder stubs.
 */
public abstract class CastSessionStub extends com.google.android.gms.internal.cast.x_2 implements CastSession {

  public static CastSession asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
    if (iface instanceof CastSession) {
      return (CastSession) iface;
    }
    // A remote binder, or a local object that does not implement CastSession, is wrapped in
    // MediaSource, so a non-null binder never produces null.
    return new MediaSource(binder);
  }

  @Override
  public abstract void notifyDeviceConnected(MetadataDeleteRequest metadataDeleteRequest, String sessionId, String statusText, boolean wasLaunched) throws RemoteException;

  @Override
  public abstract void notifyStateChanged(boolean state, int reason) throws RemoteException;

  @Override
  public abstract void notifyStatusChanged(int status) throws RemoteException;

  @Override
  public abstract void notifyExtrasChanged(Bundle extras) throws RemoteException;

  @Override
  public abstract void setMediaInfo(MediaInfo mediaRouteInfo) throws RemoteException;

  @Override
  public abstract void setConnectionState(int state) throws RemoteException;

  protected CastSessionStub() {
    super(null);
  }
}
