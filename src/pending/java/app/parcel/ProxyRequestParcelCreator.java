/*
 * Rebuilds a ProxyRequestParcel from a safe-parcel Parcel. It validates the header, reads fields
 * by id up to the end position the header gives, checks the parcel ends there, and calls the
 * constructor.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        boolean second = false;
        boolean bvalue = false, bvalue1 = false;
        IBinder binder = null;
        boolean bvalue2 = false;
        // Fields can come in any order. Missing ones keep their defaults of null or false, and ids
        // other than 1 to 6 are skipped.
        while (parcel.dataPosition() < j) {
            int type = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(type)) {
                case 1: {
                    first = SafeParcelReader.createString(parcel, type);
                    break;
                }
                case 2: {
                    bvalue = SafeParcelReader.readBoolean(parcel, type);
                    break;
                }
                case 3: {
                    bvalue1 = SafeParcelReader.readBoolean(parcel, type);
                    break;
                }
                case 4: {
                    binder = SafeParcelReader.readIBinder(parcel, type);
                    break;
                }
                case 5: {
                    second = SafeParcelReader.readBoolean(parcel, type);
                    break;
                }
                case 6: {
                    bvalue2 = SafeParcelReader.readBoolean(parcel, type);
                    break;
                }
                default:
                    SafeParcelReader.skipUnknownField(parcel, type);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, j);
        // The constructor takes label, field 2, field 3, binder, field 5 and field 6 in that
        // order. So second, though declared first among the booleans, fills the fifth slot, and a
        // missing binder reaches the constructor as null.
        return new ProxyRequestParcel(first, bvalue, bvalue1, binder, second, bvalue2);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ProxyRequestParcel[n];
    }
}
