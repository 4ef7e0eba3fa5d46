/*
 * Implements every KeyEventListener callback as a no-op, so subclasses override only the keys they
 * need.
 */
package app.input.keys

import android.view.KeyEvent
import app.input.KeyEventListener

open class KeyEventListenerAdapter : KeyEventListener {
    override fun onDispatchKeyEvent(event: KeyEvent) {}
    override fun onDPadDown() {}
    override fun onDPadUp() {}
    override fun onDPadLeft() {}
    override fun onDPadRight() {}
    override fun onButtonSelect() {}
    override fun onBack() {}
    override fun onEnter() {}
}
