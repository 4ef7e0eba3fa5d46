/*
 * Declares deprecated node lookups that take a GoogleApiClient and return a PendingResult; each
 * result pairs a Status with either the connected nodes or the local node.
 */
package wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

@Deprecated
public interface NodeApi {

    @Deprecated
    interface GetConnectedNodesResult extends Result {
        List<MessageNode> getNodes();

        @Override
        Status getStatus();
    }

    @Deprecated
    interface GetLocalNodeResult extends Result {
        MessageNode getNode();

        @Override
        Status getStatus();
    }

    /**
     * Read getNodes only after the pending result completes.
     */
    PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient google);

    PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient google);
}
