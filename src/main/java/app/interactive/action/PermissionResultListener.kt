/*
 * Carries permission dialog answers; permissions and grantResults are index-aligned arrays.
 */
package app.interactive.action

/** Hears the answers of the system permission dialogs the shared permission activity showed. */
interface PermissionResultListener {
    fun onRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
