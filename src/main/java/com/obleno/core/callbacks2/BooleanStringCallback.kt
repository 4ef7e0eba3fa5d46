/*
 * Adapts an optional (Boolean, String) callback into a function that does nothing when the
 * callback is null.
 */
package com.obleno.core.callbacks2

class BooleanStringCallback(val callback: ((Boolean, String) -> Unit)?) :
    (Boolean, String) -> Unit {
    override operator fun invoke(boolean: Boolean, string: String) {
        callback?.invoke(boolean, string)
    }
}
