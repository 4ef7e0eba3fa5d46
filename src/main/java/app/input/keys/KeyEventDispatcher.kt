/*
 * Fans Android key events out to registered listeners from one shared object. dispatchKeyEvent
 * hands each raw event to every listener, then on key release maps the key code to a single named
 * callback such as onDPadDown or onBack; other codes get no named callback. Listeners join and
 * leave through the KeyEventSource methods.
 */
package app.input.keys

import android.view.KeyEvent
import app.input.KeyEventListener
import app.input.KeyEventSource
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

object KeyEventDispatcher : KeyEventSource {
    /**
     * Copy-on-write lets a callback add or remove listeners mid-dispatch, because each loop
     * iterates a snapshot.
     */
    private val listeners: MutableList<KeyEventListener> = CopyOnWriteArrayList()

    /**
     * Forwards the event to every listener and, once the key is released,
     * notifies them of the matching key action.
     */
    fun dispatchKeyEvent(event: KeyEvent) {
        Logger.d(this, "dispatchKeyEvent $event")
        for (l in listeners) l.onDispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP) {
            // Down and repeat events reach listeners only through onDispatchKeyEvent.
            dispatchKeyCode(event.keyCode)
        }
    }

    private fun dispatchKeyCode(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                for (l in listeners) {
                    l.onDPadDown()
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                for (l in listeners) {
                    l.onDPadUp()
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                for (l in listeners) {
                    l.onDPadLeft()
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                for (l in listeners) {
                    l.onDPadRight()
                }
            }
            KeyEvent.KEYCODE_BUTTON_SELECT -> {
                for (l in listeners) {
                    l.onButtonSelect()
                }
            }
            KeyEvent.KEYCODE_BACK -> {
                for (l in listeners) {
                    l.onBack()
                }
            }
            KeyEvent.KEYCODE_ENTER -> {
                for (l in listeners) {
                    l.onEnter()
                }
            }
        }
    }

    override fun addKeyEventListener(listener: KeyEventListener) {
        // A listener added twice still gets each callback only once.
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    override fun removeKeyEventListener(listener: KeyEventListener) {
        listeners.remove(listener)
    }
}
