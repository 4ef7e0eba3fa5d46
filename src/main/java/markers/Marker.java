/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package markers;

public final class Marker {
}
