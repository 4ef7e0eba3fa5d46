package wearable;

/**
 * Marker type taken by the {@link WearableServiceConnection} constructor.
 */
public final class ConnectionMarker {
}
