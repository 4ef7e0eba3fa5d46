/*
 * Enqueued operation that asks the ChannelClient to unregister a channel listener, passing along
 * the stored path, which may be null. It drops its own reference to the listener once it has
 * executed or failed.
 */
package wear.channel;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import wearable.ChannelApi;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

/**
 * Operation that removes a channel listener through {@link ChannelClient#removeChannelListener}.
 */
final class RemoveListenerOperation extends ApiOperation {
    private ChannelApi.ChannelListener listener;
    private final String path;

    RemoveListenerOperation(GoogleApiClient api, ChannelApi.ChannelListener listener, String path) {
        super(api);
        this.listener = checkNotNull(listener);
        this.path = path;
    }

    /**
     * On failure the status itself serves as the result, and the listener reference is cleared.
     */
    @Override
    public final Result createFailedResult(Status status) {
        listener = null;
        return status;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ChannelClient) client).removeChannelListener(this, listener, path);
        // After this line the operation no longer holds the listener, so a second run of doExecute
        // would pass null.
        listener = null;
    }
}
