/*
 * Rebuilds a RequestParcel from a SafeParcel-encoded Parcel. It reads the object header to find
 * where the data ends, then reads field headers one by one. Each header is dispatched by field id
 * 1 to 24 into a matching local variable, and any other id is skipped. After the loop it checks
 * that reading stopped exactly at the end, then passes all 24 values to the RequestParcel
 * constructor in field-id order. A field missing from the parcel keeps its default of 0, 0L, false
 * or null.
 */
package ads.bridge;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        // Returns a RequestParcel array of the requested length with every element null.
        return new RequestParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults survive for any field id that never appears. For example, a parcel
        // holding only field 1 yields a RequestParcel whose other 23 arguments are all defaults.
        boolean flag6 = false;
        boolean flag8 = false;
        boolean flag18 = false;
        int int1 = 0;
        int int4 = 0;
        int int7 = 0;
        int int20 = 0;
        int int23 = 0;
        long long2 = 0;
        Bundle bundle3 = null;
        Bundle bundle13 = null;
        Bundle bundle14 = null;
        String string9 = null;
        String string12 = null;
        String string16 = null;
        String string17 = null;
        String string21 = null;
        String string24 = null;
        RequestDetailParcel detailParcel10 = null;
        Location location = null;
        RequestInfoParcel infoParcel19 = null;
        ArrayList<String> list5 = null;
        ArrayList<String> list15 = null;
        ArrayList<String> list22 = null;
        // The returned value is the data position where this object's fields end, and the loop
        // reads up to that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each pass consumes one whole field, so the position only moves forward and the loop
        // stops at the end.
        while (parcel.dataPosition() < end) {
            // The header carries both the field id and the field's size; the size lets the readers
            // and skipUnknownField move past the field.
            int header = SafeParcelReader.readHeader(parcel);
            // Each case simply assigns, so if a field id appears twice, the later value wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    int1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    long2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    bundle3 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    int4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    list5 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    flag6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    int7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    flag8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    string9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    // Nested parcelables are decoded through their own CREATOR, consuming that
                    // field's bytes.
                    detailParcel10 = SafeParcelReader.createParcelable(parcel, header, RequestDetailParcel.CREATOR);
                    break;
                case 11:
                    // Location uses the platform's own creator.
                    location = SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    string12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    bundle13 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 14:
                    bundle14 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 15:
                    list15 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 16:
                    string16 = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    string17 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    flag18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    infoParcel19 = SafeParcelReader.createParcelable(parcel, header, RequestInfoParcel.CREATOR);
                    break;
                case 20:
                    int20 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    string21 = SafeParcelReader.createString(parcel, header);
                    break;
                case 22:
                    list22 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 23:
                    int23 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    string24 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids, including any above 24, are skipped by size, so parcels with
                    // extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the end computed from the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows field ids 1 through 24, so it must match the constructor's
        // parameter order.
        return new RequestParcel(int1, long2, bundle3, int4, list5, flag6, int7, flag8, string9, detailParcel10, location, string12, bundle13, bundle14, list15, string16, string17, flag18, infoParcel19, int20, string21, list22, int23, string24);
    }

}
