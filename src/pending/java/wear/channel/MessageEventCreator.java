/*
 * Rebuilds a ChannelNodesList from a safe-parcel, walking field headers up to the object end: id 2
 * is an int, 3 a string, 4 a byte array, 5 another string, and other ids are skipped.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** {@link Parcelable.Creator} implementation for {@link ChannelNodesList}. */
public final class MessageEventCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String sourceNodeId = null;
    byte[] data = null;
    // Absent fields keep these defaults, so a parcel without field 2 gives 0 and the missing
    // others give null.
    int requestId = 0;
    String path = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 2) {
        requestId = SafeParcelReader.readInt(parcel, readHeader);
      } else if (fieldId == 3) {
        path = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 4) {
        data = SafeParcelReader.createByteArray(parcel, readHeader);
      } else if (fieldId != 5) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        sourceNodeId = SafeParcelReader.createString(parcel, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // Constructor order differs from field order: the string from id 5 is passed last, after the
    // array from id 4.
    return new ChannelNodesList(requestId, path, data, sourceNodeId);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ChannelNodesList[i];
  }
}
