/*
 * Wraps a single integer status code as a safe parcel, with ChannelStatusCreator as its CREATOR.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/**
 * Parcelable for sending a status code over the wire.
 */
public final class ChannelStatusParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ChannelStatusParcel> CREATOR = new ChannelStatusCreator();
    public final int code;

    public ChannelStatusParcel(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The code is stored under field id 2 inside a length-prefixed object header, and any
        // reader must look for that same id.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
