/*
 * Asks the wearable service for the connected nodes and passes a ChannelNodesCallback bound to
 * this operation, so that the reply completes it.
 */
package wear.channel;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/**
 * Operation that asks the wearable service for the connected nodes.
 */
final class GetNodesOperation extends ApiOperation {

    GetNodesOperation(ChannelRequest request, GoogleApiClient api) {
        super(api);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        // Failure results carry an empty list rather than null, so callers can iterate getNodes
        // without checking for null.
        return new NodesResult(status, new ArrayList<>());
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((WearableService) ((ChannelClient) client).getService()).getConnectedNodes(new ChannelNodesCallback(this));
    }
}
