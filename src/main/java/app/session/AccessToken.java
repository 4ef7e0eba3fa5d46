/*
 * Declares an empty final type that holds no state and defines no behavior.
 */
package app.session;

public final class AccessToken {
}
