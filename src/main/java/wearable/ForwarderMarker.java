package wearable;

/**
 * Marker type taken by the {@link ChannelCallbackForwarder} constructor.
 */
public final class ForwarderMarker {
}
