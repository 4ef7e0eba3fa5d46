/*
 * Carries a label, four boolean flags and a Context across a Parcel as safe-parcel fields 1 to 6.
 * The Context travels as an IBinder: the constructor unwraps the incoming binder into a Context,
 * and writeToParcel wraps it back into a binder for field 4. ProxyRequestParcelCreator reads the
 * same ids and calls the package-private constructor.
 */
package app.parcel;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import wrapper.CameraUpdate;
import wrapper.ObjectWrapper;

public final class ProxyRequestParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ProxyRequestParcel> CREATOR = new ProxyRequestParcelCreator();

    private final String label;

    private final boolean enabled;

    private final boolean visible;

    private final Context context;

    private final boolean debug;

    private final boolean force;

    ProxyRequestParcel(String label, boolean enabled, boolean visible, IBinder binder, boolean debug, boolean force) {
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        // The cast throws ClassCastException if the unwrapped object is not a Context.
        this.context = (Context) ObjectWrapper.unwrap(CameraUpdate.Stub.asInterface(binder));
        this.debug = debug;
        this.force = force;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String label = this.label;
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids and their meaning must match the cases in ProxyRequestParcelCreator.
        SafeParcelWriter.writeString(parcel, 1, label, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 3, this.visible);
        SafeParcelWriter.writeIBinder(parcel, 4, (IBinder) ObjectWrapper.wrap(this.context), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.debug);
        SafeParcelWriter.writeBoolean(parcel, 6, this.force);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
