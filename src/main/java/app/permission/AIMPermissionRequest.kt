/*
 * Bundles one permission request: the permissions, optional rationale text, a lifecycle manager
 * and a completion callback.
 */
package app.permission

import app.lifecycle2.AppLifecycleManager

data class AIMPermissionRequest(val appLifecycleManager: AppLifecycleManager,
                                val permissions: List<String>,
                                val permissionsRational: AIMPermissionsRationalText? = null,
                                val callback: PermissionCallback?
)
