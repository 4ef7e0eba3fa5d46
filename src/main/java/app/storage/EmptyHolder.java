/*
 * Declares a final class with no members, so its instances carry no state.
 */
package app.storage;

public final class EmptyHolder {
}
