/*
 * Rebuilds AssetData from a safe-parcel by reading field headers up to the object's end position,
 * keeping the byte array found under field id 1 and skipping any other field.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** {@link Parcelable.Creator} implementation for {@link AssetData}. */
public final class AssetCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null if field 1 is absent, so the result may carry no data; a repeated field 1
    // overwrites the earlier array.
    byte[] data = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(readHeader) != 1) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        data = SafeParcelReader.createByteArray(parcel, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new AssetData(data);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AssetData[i];
  }
}
