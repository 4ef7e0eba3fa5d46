/*
 * Password rule plus the message to show when it fails.
 */
package app.login

interface PasswordValidator {
    val passwordInvalidText: String

    fun isValid(password: String?): Boolean
}
