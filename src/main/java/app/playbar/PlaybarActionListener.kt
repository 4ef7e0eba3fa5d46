/*
 * Callbacks that PlaybarActionsViewModel forwards its left, right and search presses to.
 */
package app.playbar

interface PlaybarActionListener {
    fun onLeftCustomButton()
    fun onRightCustomButton()
    fun onSearch()
}
