/*
 * Implements the channel client API by checking arguments and handing the work to the Google API
 * client. Adding a listener goes through ChannelRegistrar with a single channel-event intent
 * filter. Opening a channel and removing a listener are enqueued as operations, and each call
 * returns a PendingResult.
 */
package wear.channel;

import android.content.IntentFilter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import wearable.ChannelApi;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

/**
 * Client API for Channels.
 */
public final class ChannelApiImpl implements ChannelApi {

    @Override
    public final PendingResult<Status> addListener(GoogleApiClient googleApiClient,
                                                   ChannelApi.ChannelListener listener) {
        checkNotNull(googleApiClient, "client is null");
        checkNotNull(listener, "listener is null");
        // The registration matches only the channel event action, wrapped in a one-element filter
        // array.
        IntentFilter[] intentFilters = {
                ChannelFilterFactory.forAction("com.google.android.gms.wearable.CHANNEL_EVENT")
        };

        return ChannelRegistrar.register(googleApiClient, new IntentFilterRegistrar(intentFilters), listener);
    }

    @Override
    public final PendingResult<ChannelApi.OpenChannelResult> openChannel(GoogleApiClient client, String nodeId,
                                                                         String path) {
        checkNotNull(client, "client is null");
        checkNotNull(nodeId, "nodeId is null");
        checkNotNull(path, "path is null");
        // The request gets this instance as well as the client, and the channel result arrives
        // later through the returned PendingResult.
        return client.enqueue(new OpenChannelOperationRequest(this, client, nodeId, path));
    }

    @Override
    public final PendingResult<Status> removeListener(GoogleApiClient client, ChannelApi.ChannelListener listener) {
        checkNotNull(client, "client is null");
        checkNotNull(listener, "listener is null");
        // A null path is passed to RemoveListenerOperation, which forwards it unchanged to
        // removeChannelListener.
        return client.enqueue(new RemoveListenerOperation(client, listener, null));
    }

}
