/*
 * Declares callbacks for a raw key event and for back, enter, D-pad and select presses.
 */
package app.input

import android.view.KeyEvent

interface KeyEventListener {

    fun onDispatchKeyEvent(event: KeyEvent)
    fun onBack()

    fun onEnter()

    fun onDPadUp()

    fun onDPadRight()

    fun onDPadDown()

    fun onDPadLeft()

    fun onButtonSelect()
}
