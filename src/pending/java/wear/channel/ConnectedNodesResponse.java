/*
 * Response carrying a status code and the connected node list; writeToParcel places them in
 * safe-parcel fields 2 and 3 within a single object header, and CREATOR rebuilds the object on the
 * receiving side.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Response with a list of connected nodes. */
public final class ConnectedNodesResponse extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ConnectedNodesResponse> CREATOR =
      new ConnectedNodesResponseCreator();

  public final int statusCode;

  public final List nodes;

  public ConnectedNodesResponse(int i, List list) {
    this.statusCode = i;
    this.nodes = list;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    SafeParcelWriter.writeTypedList(parcel, 3, this.nodes, false);
    // Closes the header opened above so the recorded object covers both fields; the begin and
    // finish calls must stay paired.
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
