/*
 * Rebuilds a ConfigParcel from a safe-parcel Parcel. It validates the object header, reads fields
 * by id up to the end position the header gives, checks the parcel ends there, and passes the
 * values to the constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = SafeParcelReader.validateObjectHeader(parcel);
        int second = 0;
        String first = null;
        int ivalue = 0;
        boolean b = false;
        // Fields may arrive in any order and unknown ids are skipped. A missing id keeps its
        // default, so a parcel holding only field 2 with "x" yields ConfigParcel(false, "x", 0,
        // 0).
        while (parcel.dataPosition() < j) {
            int type = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(type)) {
                case 1: {
                    b = SafeParcelReader.readBoolean(parcel, type);
                    break;
                }
                case 2: {
                    first = SafeParcelReader.createString(parcel, type);
                    break;
                }
                case 3: {
                    second = SafeParcelReader.readInt(parcel, type);
                    break;
                }
                case 4: {
                    ivalue = SafeParcelReader.readInt(parcel, type);
                    break;
                }
                default:
                    SafeParcelReader.skipUnknownField(parcel, type);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, j);
        // second carries field 3 into the mode code, and ivalue carries field 4 into the priority
        // code.
        return new ConfigParcel(b, first, second, ivalue);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ConfigParcel[n];
    }
}
