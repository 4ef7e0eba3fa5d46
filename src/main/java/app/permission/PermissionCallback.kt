/*
 * Receives the outcome of a permission request as a single granted flag.
 */
package app.permission

interface PermissionCallback {
    fun onPermissionRequestComplete(isGranted: Boolean)
}
