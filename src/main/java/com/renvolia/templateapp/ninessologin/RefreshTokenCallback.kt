/*
 * Reports success to the shared callback at most once, then clears it so later calls do nothing.
 */
package com.renvolia.templateapp.ninessologin

import kotlin.jvm.internal.Ref

internal class RefreshTokenCallback(
    private val callback: Ref.ObjectRef<((Boolean) -> Unit)?>
) : (Boolean) -> Unit {
    override fun invoke(loginResult: Boolean) = run {
        callback.element?.invoke(true)
        callback.element = null
    }
}
