/*
 * Holds a Uri and an int filter type and writes them as a safe-parcel; CREATOR reads them back,
 * and CapabilityInfoCreator uses it for its list field.
 */
package wearable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class UriFilter extends AbstractSafeParcelable {

    public static final Parcelable.Creator<UriFilter> CREATOR = new UriFilterCreator();

    private final int filterType;
    private final Uri uri;

    public UriFilter(Uri uri, int filterType) {
        this.uri = uri;
        this.filterType = filterType;
    }

    @Override
    public final String toString() {
        // Builds the text from the helper for this object, adding uri then filterType.
        com.google.android.gms.internal.wearable.e_2 toStringHelper = com.google.android.gms.internal.wearable.f_2.zza(this);
        toStringHelper.zzb("uri", this.uri);
        toStringHelper.zza("filterType", this.filterType);
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 and 2 fix the layout readers must expect; flags pass through to the Uri.
        SafeParcelWriter.writeParcelable(parcel, 1, this.uri, i, false);
        SafeParcelWriter.writeInt(parcel, 2, this.filterType);
        SafeParcelWriter.finishObjectHeader(parcel, i2);
    }
}
