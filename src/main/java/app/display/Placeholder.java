/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package app.display;

public final class Placeholder {}
