package wear.channel;

/** Input handler passing a {@link ChannelCloseReason} on to a {@link ChannelInputStream}. */
final class ChannelInputAdapter implements ChannelInputHandler {
  final ChannelInputStream inputStream;

  ChannelInputAdapter(ChannelInputStream channelInputStream) {
    this.inputStream = channelInputStream;
  }

  @Override
  public final void accept(ChannelCloseReason closeReason) {
    // Only records the reason; reading the stream is left to the stream itself.
    this.inputStream.setCloseReason(closeReason);
  }
}
