package wearable;

/**
 * A node with an id and a display name.
 */
public interface MessageNode {

    String getDisplayName();

    /**
     * Identifies the node; other nodes' source ids are compared with it.
     */
    String getId();

    boolean isNearby();
}
