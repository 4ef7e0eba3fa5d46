/*
 * Lets a no-argument callback serve as a handler for a Void? result, which it ignores.
 */
package com.obleno.datacollector.listeners

internal class VoidCallbackInvoker(
    private val callback: Function0<Unit>,
) : Function1<Void?, Unit> {
    override operator fun invoke(result: Void?) {
        callback()
    }
}
