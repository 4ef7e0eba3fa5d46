/*
 * Lists the login modes, including one where no login happens.
 */
package unnamed

enum class LoginType {
    LOGIN,

    LOGIN_PRISA_PROSER,

    NO_LOGIN
}
