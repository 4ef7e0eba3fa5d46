package wear.channel;

import results.ResultHolder;

/**
 * Receives a {@link ChannelEventData} and delivers it as a {@link ChannelInfoResult} to the
 * {@link ResultHolder} provided at construction.
 */
final class ChannelInfoOperation extends ChannelResultHandler {
    public ChannelInfoOperation(ResultHolder api) {
        super(api);
    }

    @Override
    public final void onResult(ChannelEventData event) {
        // The status code is translated by AssetFdHelper before being wrapped with the event data.
        setResult(new ChannelInfoResult(AssetFdHelper.toStatus(event.statusCode), event.data));
    }
}
