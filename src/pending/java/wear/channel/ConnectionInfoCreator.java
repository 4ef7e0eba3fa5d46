/*
 * Rebuilds ConnectionInfo2 from a safe-parcel by walking field headers up to the object's end,
 * reading strings from field ids 2, 3 and 4 and skipping every other id, then checking the parcel
 * stopped exactly at that end.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** {@link Parcelable.Creator} implementation for {@link ConnectionInfo2}. */
public final class ConnectionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String firstValue = null;
    String secondValue = null;
    String thirdValue = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 2) {
        firstValue = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 3) {
        secondValue = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId != 4) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        thirdValue = SafeParcelReader.createString(parcel, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new ConnectionInfo2(firstValue, secondValue, thirdValue);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ConnectionInfo2[i];
  }
}
