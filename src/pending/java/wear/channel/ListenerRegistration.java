/*
 * Wraps a wearable listener so it can travel in a safe-parcel as a version number in field 1 and a
 * binder in field 2. The binder constructor turns a received binder back into a listener, while
 * the public constructor wraps a local listener with version 1.
 */
package wear.channel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Parcelable holder for a {@link WearableListener} binder. */
public final class ListenerRegistration extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ListenerRegistration> CREATOR = new ListenerRegistrationCreator();

  final int version;

  public final WearableListener listener;

  ListenerRegistration(int i, IBinder iBinder) {
    WearableListener wearableListener;
    this.version = i;
    if (iBinder != null) {
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
      // queryLocalInterface returns the listener itself when the binder lives in this process, so
      // calls stay direct; for a binder from another process a proxy is built instead.
      wearableListener = queryLocalInterface instanceof WearableListener ? (WearableListener) queryLocalInterface : new WearableListenerProxy(iBinder);
    } else {
      wearableListener = null;
    }
    this.listener = wearableListener;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    WearableListener wearableListener = this.listener;
    // A null listener is written as a null binder, matching the constructor's null case.
    SafeParcelWriter.writeIBinder(parcel, 2, wearableListener == null ? null : wearableListener.asBinder(), false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  public ListenerRegistration(WearableListener listener) {
    this.version = 1;
    this.listener = listener;
  }
}
