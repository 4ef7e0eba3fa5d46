/*
 * Lets KeyEventListener instances be registered and unregistered for key callbacks.
 */
package app.input

interface KeyEventSource {
    fun addKeyEventListener(listener: KeyEventListener)
    fun removeKeyEventListener(listener: KeyEventListener)
}
