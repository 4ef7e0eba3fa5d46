/*
 * Rebuilds an AdStatusResult from a safe-parcel. It reads the object header to find where the
 * object ends, reads tagged fields up to that point, and passes them to the constructor.
 */
package ads.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdStatusResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the end position of this object in the parcel, and it bounds the loop.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // Any field absent from the parcel keeps its default of zero, or null for the string.
    int firstValue = 0;
    long longValue = 0;
    String stringValue = null;
    int secondValue = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      
      // Fields 1 and 2 are ints, field 3 is a string and field 4 is a long; any other id is
      // skipped rather than rejected.
      if (fieldId != 1) {
    	  if (fieldId != 2) {
    		  if (fieldId != 3) {
    			  if (fieldId != 4) {
    				  SafeParcelReader.skipUnknownField(parcel, readHeader);        
    			  } else {
    				  longValue = SafeParcelReader.readLong(parcel, readHeader);        
    			  }        		  
    		  } else {
    			  stringValue = SafeParcelReader.createString(parcel, readHeader);        
    		  }        
    	  } else {
    		  secondValue = SafeParcelReader.readInt(parcel, readHeader);        
    	  }
      } else {
    	  firstValue = SafeParcelReader.readInt(parcel, readHeader);
      }
    }
    // Throws if reading did not stop exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new AdStatusResult(firstValue, secondValue, stringValue, longValue);
  }
  
  @Override
  public final Object[] newArray(int i) {
    return new AdStatusResult[i];
  }
}
