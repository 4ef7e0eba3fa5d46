package wearable;

/**
 * Empty marker class.
 */
public final class EmptyMarker {
}
