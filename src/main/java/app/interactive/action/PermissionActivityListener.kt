package app.interactive.action

/** An action waiting for the shared [com.obleno.interactivead.internal.action.PermissionActivity] to exist. */
interface PermissionActivityListener {
    /** The activity is up (read it from [PermissionRegistry.permissionActivity]). */
    fun onActivityCreated()
}
