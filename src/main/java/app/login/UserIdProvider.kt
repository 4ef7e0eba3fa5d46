/*
 * Exposes the current user's ID, which may be null.
 */
package app.login

interface UserIdProvider {
    val userID: String?
}
