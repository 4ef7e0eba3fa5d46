package wearable;

/**
 * A message with a path, a payload and the node it came from.
 */
public interface MessageEvent {

    /**
     * The id of the request this message belongs to.
     */
    int getRequestId();

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
