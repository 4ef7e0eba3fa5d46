/*
 * Converts a channel response into a result holding the status derived from its code and, when
 * channel info is present, a CylalixErrorType wrapping it; otherwise that second value is null.
 */
package wear.channel;

import client.ApiClient;

/** Callback to handle {@link ChannelResponse} results. */
final class ChannelResultCallback extends ChannelResultHandler {
  public ChannelResultCallback(ApiClient apiClient) {
    super(apiClient);
  }

  @Override
  public final void onChannelResult(ChannelResponse channelResponse) {
    ChannelInfo channelInfo = channelResponse.channelInfo;
    setResult(new PlayerEventListener(AssetFdHelper.statusFromCode(channelResponse.statusCode),
        channelInfo == null ? null : new CylalixErrorType(channelInfo)));
  }
}
