/*
 * Rebuilds a PutDataRequest from a safe-parcel by reading field headers up to the object's end and
 * keeping the Uri, Bundle, byte array and long by field id.
 */
package wearable;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link PutDataRequest} instances from a {@link Parcel}.
 */
public final class PutDataRequestCreator implements Parcelable.Creator<PutDataRequest> {
    @Override
    public final PutDataRequest createFromParcel(Parcel parcel) {
        // End offset of this object in the parcel.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        Uri uri = null;
        // Stays 0 when field 6 is absent; the other fields stay null.
        long l = 0;
        Bundle bundle = null;
        byte[] data = null;

        while (parcel.dataPosition() < i) {
            int j = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(j)) {
                case 2:
                    uri = SafeParcelReader.createParcelable(parcel, j, Uri.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, j);
                    break;
                case 5:
                    data = SafeParcelReader.createByteArray(parcel, j);
                    break;
                case 6:
                    l = SafeParcelReader.readLong(parcel, j);
                    break;
                // Ids 1, 3 and any others are skipped, so a parcel with extra fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, j);
                    break;
            }
        }

        // Throws if reading did not land exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new PutDataRequest(uri, bundle, data, l);
    }

    @Override
    public final PutDataRequest[] newArray(int i) {
        return new PutDataRequest[i];
    }
}
