/*
 * Holds the PermissionActivity, creation flag, request-code counter and waiting actions shared by
 * every PermissionAction.
 */
package app.interactive.action

import com.obleno.interactivead.internal.action.PermissionActivity
import java.util.concurrent.ConcurrentHashMap

object PermissionRegistry {

    internal var permissionActivity: PermissionActivity? = null
        set(value) {
            field = value
            activityIsCreating = false
            // Assigning an activity ends the pending launch and lets each registered action attach
            // to it.
            permissionActivityListenerMap.values.forEach { it.onActivityCreated() }
        }

    var count: Int = 0

    internal var activityIsCreating: Boolean = false

    internal var permissionActivityListenerMap = ConcurrentHashMap<Int, PermissionActivityListener>()
}
