/*
 * Serializes an integer code and a ChannelDescriptor as a safe-parcel object, and uses
 * ChannelInfoCreatorImpl as its CREATOR for reading.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/**
 * Parcelable for passing a {@link ChannelDescriptor} over the wire.
 */
public final class ChannelParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ChannelParcel> CREATOR = new ChannelInfoCreatorImpl();
    public final int code;
    public final ChannelDescriptor channelInfo;

    public ChannelParcel(int code, ChannelDescriptor channelInfo) {
        this.code = code;
        this.channelInfo = channelInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both fields are written inside an object header whose length finishObjectHeader fills
        // in. Field ids 2 and 3 must match what the creator reads, and with writeNull false a null
        // descriptor is left out of the parcel.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.writeParcelable(parcel, 3, channelInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
