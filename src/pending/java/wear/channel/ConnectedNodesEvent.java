/*
 * Carries a status code and a node list across process boundaries; writeToParcel emits them as
 * safe-parcel fields 2 and 3 inside one object header, and the static CREATOR reads them back.
 */
package wear.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Event containing the current list of connected nodes. */
public final class ConnectedNodesEvent extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ConnectedNodesEvent> CREATOR =
      new ConnectedNodesEventCreator();

  public final int statusCode;

  public final List nodes;

  /**
   * Stores the given list reference as is, so later changes to that list show up when the event is
   * written.
   */
  public ConnectedNodesEvent(int i, List list) {
    this.statusCode = i;
    this.nodes = list;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    SafeParcelWriter.writeTypedList(parcel, 3, this.nodes, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
