/*
 * Callback a parent fragment implements to learn that login succeeded.
 */
package app.login2

interface LoginPageHost {
  fun loginSuccess()
}
