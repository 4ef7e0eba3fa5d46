/*
 * Callback contract for a parent that can show the debug login page.
 */
package app.debugui

interface DebugLoginListener {
    fun showLoginPage()
}
