/*
 * Runs the wrapped no-argument callback each time it is invoked, ignoring the Void? result it is
 * given.
 */
package com.obleno.datacollector.listeners

internal class VoidCallbackRunner(
    private val callback: Function0<Unit>,
) : Function1<Void?, Unit> {
    override operator fun invoke(result: Void?) {
        callback()
    }
}
