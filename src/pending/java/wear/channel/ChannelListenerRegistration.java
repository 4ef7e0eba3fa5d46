package wear.channel;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.data.DataHolder;

import java.util.List;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

/**
 * Holds the listeners registered for a set of intent filters and dispatches service callbacks to them.
 */
public final class ChannelListenerRegistration extends ChannelListenerBase {

    private final IntentFilter[] intentFilters;
    private final String path;
    private ListenerHolder transferListener;
    private ListenerHolder eventListener;
    private ListenerHolder dataListener;
    private ListenerHolder nodeListener;
    private ListenerHolder channelListener;

    private ChannelListenerRegistration(IntentFilter[] intentFilters, String path) {
        // Intent filters are required; the path may be null except for path registrations.
        this.intentFilters = checkNotNull(intentFilters);
        this.path = path;
    }

    /**
     * Replies to the sender with a failure and no data.
     */
    static void sendCompleted(final ChannelSender parcel) {
        // Reports failure with no data.
        sendData(parcel, false /* completed */, null /* data */);
    }

    /**
     * Replies to the sender with the given completion status and data.
     *
     * @param parcel    the sender to reply to
     * @param completed whether the reply reports success
     * @param data      data to send with the reply
     */
    static void sendCompleted(final ChannelSender parcel,
                              final boolean completed,
                              final byte[] data) {
        // The completed argument is passed through as the reply status.
        sendData(parcel, completed, data);
    }

    private static void clearListener(ListenerHolder listener) {
        if (listener != null) {
            listener.clear();
        }
    }

    /**
     * Sends a reply to the sender, ignoring remote failures.
     *
     * @param parcel    the sender to reply to
     * @param completed whether the reply reports success
     * @param data      data to send with the reply
     */
    static void sendData(final ChannelSender parcel, boolean completed, final byte[] data) {
        // A RemoteException while replying is swallowed, so the caller cannot tell whether the
        // reply arrived.
        try {
            parcel.sendResponse(completed, data);
        } catch (final RemoteException e) {
        }
    }

    /**
     * Creates a registration whose listener receives {@link ChannelInfo} updates.
     */
    public static ChannelListenerRegistration forTransfer(final ListenerHolder listener, IntentFilter[] intentFilters) {
        ChannelListenerRegistration registration = new ChannelListenerRegistration(intentFilters, null);
        registration.transferListener = checkNotNull(listener);
        return registration;
    }

    /**
     * Creates a registration whose listener receives channel events.
     */
    public static ChannelListenerRegistration forChannelEvents(final ListenerHolder listener, IntentFilter[] intentFilters) {
        ChannelListenerRegistration registration = new ChannelListenerRegistration(intentFilters, null);
        registration.eventListener = checkNotNull(listener);
        return registration;
    }

    public static ChannelListenerRegistration forPathEvents(final ListenerHolder listener,
                                                            final String path,
                                                            IntentFilter[] intentFilters) {
        // Path registrations require a non-null path, unlike every other factory.
        ChannelListenerRegistration registration = new ChannelListenerRegistration(intentFilters, checkNotNull(path));
        registration.eventListener = checkNotNull(listener);
        return registration;
    }

    public static ChannelListenerRegistration forDataHolder(final ListenerHolder listener, IntentFilter[] intentFilters) {
        ChannelListenerRegistration registration = new ChannelListenerRegistration(intentFilters, null);
        registration.dataListener = checkNotNull(listener);
        return registration;
    }

    public static ChannelListenerRegistration forNodeList(final ListenerHolder listener, IntentFilter[] intentFilters) {
        ChannelListenerRegistration registration = new ChannelListenerRegistration(intentFilters, null);
        registration.nodeListener = checkNotNull(listener);
        return registration;
    }

    public static ChannelListenerRegistration forCompletion(final ListenerHolder listener, IntentFilter[] intentFilters) {
        ChannelListenerRegistration registration = new ChannelListenerRegistration(intentFilters, null);
        registration.channelListener = checkNotNull(listener);
        return registration;
    }

    @Override
    public final void onChannelEvent(ChannelEventListenerProxy proxy) {
        ListenerHolder listener = eventListener;
        if (listener != null) {
            // Reads the field into a local first so a concurrent clear cannot null it between the
            // check and the call.
            listener.notifyListener(new ChannelEventNotifier(proxy));
        }
    }

    @Override
    public final void onChannelInfo(ChannelInfo info) {
        ListenerHolder listener = transferListener;
        if (listener != null) {
            listener.notifyListener(new ChannelDataListenerWrapper(info));
        }
    }

    /**
     * Info lists are ignored by this registration.
     */
    @Override
    public final void onInfoList(List infoList) {
    }

    @Override
    public final void onDataHolder(DataHolder dataholder) {
        ListenerHolder listener = dataListener;
        if (listener != null) {
            listener.notifyListener(new ChannelDataHolderWrapper(dataholder));
        } else {
            // With no data listener the holder must still be closed here, or it is never released.
            dataholder.close();
        }
    }

    @Override
    public final void onEvent(ChannelEvent event) {
    }

    @Override
    public final void onNodes(ChannelNodesList nodes) {
        ListenerHolder listener = nodeListener;
        if (listener != null) {
            listener.notifyListener(new ChannelNodesWrapper(nodes));
        }
    }

    @Override
    public final void onPayload(ChannelPayload payload) {
        // Payloads are not delivered here; release the content.
        payload.content.close();
    }

    @Override
    public final void onCloseEvent(ChannelCloseEvent event) {
    }

    @Override
    public final void onDataEvent(ChannelDataEvent event) {
    }

    @Override
    public final void onSecondaryDataEvent(ChannelDataEvent event) {

    }

    @Override
    public final void onRequest(ChannelNodesList nodes, ChannelSender sender) {
        ListenerHolder listener = channelListener;
        if (listener != null) {
            // The listener's handler receives the sender and is expected to reply through it.
            listener.notifyListener(new MessageRequestHandler(nodes, sender));
        }
    }

    public final String getPath() {
        return path;
    }

    /**
     * Clear listeners.
     */
    public final void clear() {
        // Each holder is cleared before its field is nulled so that pending notifications are
        // dropped; nulling also makes later callbacks no-ops.
        clearListener(dataListener);
        dataListener = null;
        clearListener(nodeListener);
        nodeListener = null;
        clearListener(channelListener);
        channelListener = null;
        clearListener(eventListener);
        eventListener = null;
        clearListener(transferListener);
        transferListener = null;
    }

    public final IntentFilter[] getIntentFilters() {
        return intentFilters;
    }
}
