/*
 * Callbacks for the two custom playbar buttons; PlaybarControlsViewModel forwards presses to them.
 */
package app.playbar

interface CustomButtonListener {
    fun onLeftCustomButton()
    fun onRightCustomButton()
}
