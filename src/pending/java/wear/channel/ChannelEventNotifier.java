/*
 * Adapts a ChannelEventListenerProxy to the ListenerHolder notifier contract. When the holder
 * notifies, the target is cast to a ChannelListener and the proxy dispatches its event to it.
 */
package wear.channel;

import com.google.android.gms.common.api.internal.ListenerHolder;

import wearable.ChannelApi;

/**
 * A notifier to deliver a {@link ChannelEventListenerProxy} to a channel listener.
 */
final class ChannelEventNotifier implements ListenerHolder.Notifier {

    final ChannelEventListenerProxy listener;

    ChannelEventNotifier(ChannelEventListenerProxy listener) {
        this.listener = listener;
    }

    @Override
    public final void notifyListener(Object target) {
        // A target that is not a ChannelListener fails here with a ClassCastException.
        ChannelApi.ChannelListener listener = (ChannelApi.ChannelListener) target;
        this.listener.dispatch(listener);
    }

    @Override
    public final void onNotifyListenerFailed() {
        // do nothing
    }
}
