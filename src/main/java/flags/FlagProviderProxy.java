/*
 * Client-side binder proxy that stamps the flag provider interface token on each request and sends
 * it through the wrapped IBinder. A caller takes a parcel from obtainParcel, writes its arguments,
 * then passes the parcel to transactForResult, which returns a reply the caller must recycle, or
 * to transactVoid, which recycles both parcels itself.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class FlagProviderProxy implements IInterface {

  private final IBinder binder;
  private final String descriptor;

  // The descriptor argument is ignored; the flag provider interface is always used.
  protected FlagProviderProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = "com.google.android.gms.flags.IFlagProvider";
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  protected final Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  protected final Parcel transactForResult(int code, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(code, parcel, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      // The reply is recycled before rethrowing because the caller never receives it; the request
      // parcel is recycled in the finally block either way, so it must not be reused.
      reply.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
    return reply;
  }

  // Transacts the given code.
  protected final void transactVoid(int code, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(code, parcel, reply, 0);
      reply.readException();
    } finally {
      parcel.recycle();
      reply.recycle();
    }
  }
}
