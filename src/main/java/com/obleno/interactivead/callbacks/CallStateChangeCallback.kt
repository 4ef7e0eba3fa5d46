/*
 * Forwards an untyped call-state value to the handler as an Int.
 */
package com.obleno.interactivead.callbacks

import app.interactive.action.CallStateHandler

internal class CallStateChangeCallback(
    private val handler: CallStateHandler,
) : Function1<Any?, Unit> {
    override operator fun invoke(param: Any?) {
        // A null or non-Number param throws at the cast, and a fractional value is truncated, so
        // 2.7 arrives as state 2.
        handler.onCallStateChanged((param as Number).toInt())
    }
}
