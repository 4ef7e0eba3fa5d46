/*
 * Rebuilds ConnectionInfo objects from safe-parcel data. It reads field headers until it reaches
 * the position returned by validateObjectHeader, then maps field ids 1, 2 and 3 to the address,
 * network id and connection type.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link ConnectionInfo} instances from parcels.
 */
public final class ConnectionInfoCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 for both ints and null for the
        // address.
        int networkId = 0, connectionType = 0;
        String address = null;
        while (parcel.dataPosition() < start) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    address = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    networkId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    connectionType = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so parcels that carry extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, start);
        return new ConnectionInfo(address, networkId, connectionType);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
