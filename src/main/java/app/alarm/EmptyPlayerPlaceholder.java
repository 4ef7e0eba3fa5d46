/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package app.alarm;

public final class EmptyPlayerPlaceholder {
}
