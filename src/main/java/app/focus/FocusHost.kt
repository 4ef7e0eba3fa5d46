/*
 * Exposes view lookup by id and a leftmost focusable view id.
 */
package app.focus

import android.view.View

interface FocusHost {
    fun getLeftmostFocusableId(): Int
    fun <T : View?> findViewById(id: Int): T?
}
