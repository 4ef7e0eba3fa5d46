/*
 * Rebuilds a CapabilityInfo from a safe-parcel: it reads field headers until the object's end,
 * keeps the fields it knows by id, and passes them to the constructor.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creates {@link CapabilityInfo} instances from a {@link Parcel}.
 */
public final class CapabilityInfoCreator implements Parcelable.Creator<CapabilityInfo> {
    @Override
    public final CapabilityInfo createFromParcel(Parcel parcel) {
        // End position of this object; the loop stops there.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> nodes = null;
        ArrayList<String> local = null;
        ArrayList<UriFilter> list = null;

        // Fields may come in any order and a repeated id overwrites the earlier value; an absent
        // field stays null.
        while (parcel.dataPosition() < i) {
            int j = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(j)) {
                case 1:
                    list = SafeParcelReader.createTypedList(parcel, j, UriFilter.CREATOR);
                    break;
                case 2:
                    nodes = SafeParcelReader.createStringList(parcel, j);
                    break;
                case 3:
                    local = SafeParcelReader.createStringList(parcel, j);
                    break;
                default:
                    // Unknown ids are skipped by their header length, so extra fields don't break
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, j);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, i);
        return new CapabilityInfo(list, nodes, local);
    }

    @Override
    public final CapabilityInfo[] newArray(int i) {
        return new CapabilityInfo[i];
    }
}
