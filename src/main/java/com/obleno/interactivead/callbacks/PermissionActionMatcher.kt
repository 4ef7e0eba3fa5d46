/*
 * A predicate that is true for a weak reference whose current referent equals the given action.
 */
package com.obleno.interactivead.callbacks

import app.interactive.action.PermissionAction
import java.lang.ref.WeakReference

internal class PermissionActionMatcher(
    private val action: PermissionAction,
) : Function1<WeakReference<*>, Boolean> {
    /**
     * A cleared reference yields null, which never equals the non-null action, so it returns
     * false.
     */
    override operator fun invoke(reference: WeakReference<*>): Boolean =
        reference.get() == action
}
