/*
 * Server-side binder base that registers itself under the flag provider interface and sends each
 * incoming transaction on to dispatchTransact, which subclasses override to handle their own
 * codes.
 */
package flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class FlagProviderStub extends Binder implements IInterface {

  // The descriptor argument is ignored; the flag provider interface is always attached.
  protected FlagProviderStub(String descriptor) {
    attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    throw null;
  }

  @Override
  public boolean onTransact(int code, Parcel data,
      Parcel reply, int flags) throws RemoteException {
    // Codes above IBinder.LAST_CALL_TRANSACTION (16777215) are system transactions that Binder
    // handles first; any it does not consume still reach dispatchTransact.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // For user codes the request must begin with the matching interface token, otherwise
      // enforceInterface throws and no dispatch happens.
      data.enforceInterface(getInterfaceDescriptor());
    }

    return dispatchTransact(code, data, reply, flags);
  }
}
