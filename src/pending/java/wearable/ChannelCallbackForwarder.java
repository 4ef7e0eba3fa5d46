/*
 * Adapts a ChannelListener to the ChannelCallback type: each of the four callbacks passes its
 * channel, and for close events the reason and error code, unchanged to the same-named listener
 * method.
 */
package wearable;

/**
 * Forwards channel callbacks to a {@link ChannelListener}.
 */
final class ChannelCallbackForwarder extends ChannelClient.ChannelCallback {

    /**
     * Every callback dereferences it, so a null listener fails on the first event.
     */
    final ChannelListener listener;

    ChannelCallbackForwarder(ChannelListener listener, ForwarderMarker marker) {
        this.listener = listener;
    }

    @Override
    public final void onChannelClosed(ChannelClient.Channel channel, int reason, int errorCode) {
        this.listener.onChannelClosed(channel, reason, errorCode);
    }

    @Override
    public final void onChannelOpened(ChannelClient.Channel channel) {
        this.listener.onChannelOpened(channel);
    }

    @Override
    public final void onInputClosed(ChannelClient.Channel channel, int reason, int errorCode) {
        this.listener.onInputClosed(channel, reason, errorCode);
    }

    @Override
    public final void onOutputClosed(ChannelClient.Channel channel, int reason, int errorCode) {
        this.listener.onOutputClosed(channel, reason, errorCode);
    }
}
