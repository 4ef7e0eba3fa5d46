/*
 * Immutable result that pairs a Status with the node list it was given. getNodes returns that same
 * list object.
 */
package wear.channel;

import com.google.android.gms.common.api.Status;

import java.util.List;

import wearable.Node;
import wearable.NodeApi;

/**
 * Result holding a list of connected nodes.
 */
public final class NodesResult implements NodeApi.GetConnectedNodesResult {

    private final Status status;
    private final List nodes;

    public NodesResult(Status status, List nodes) {
        this.status = status;
        this.nodes = nodes;
    }

    @Override
    public final List<Node> getNodes() {
        return nodes;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
