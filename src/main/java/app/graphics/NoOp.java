/*
 * Offers a static method that does nothing when called.
 */
package app.graphics;

public final class NoOp {
    public static void doNothing() {}
}
