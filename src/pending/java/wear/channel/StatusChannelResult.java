/*
 * Holds a Status and a Channel, both fixed at construction, and returns them as a ChannelResult;
 * the status is checked to be non-null, while the channel is stored unchecked and may be null.
 */
package wear.channel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import wearable.Channel;
import wearable.ChannelApi;

/** Result wrapper that holds an Android status and a channel. */
final class StatusChannelResult implements ChannelApi.ChannelResult {
  private final Status status;
  private final Channel channel;

  StatusChannelResult(Status status, Channel channel) {
    this.status = Preconditions.checkNotNull(status);
    this.channel = channel;
  }

  @Override
  public final Channel getChannel() {
    return this.channel;
  }

  @Override
  public final Status getStatus() {
    return this.status;
  }
}
