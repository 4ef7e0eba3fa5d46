/*
 * Null-tolerant extensions for the search bar. Each returns silently when it gets a null, and
 * otherwise repeats the call with non-null arguments.
 */
package app.tv.ext

import com.renvolia.framework.tv.view.view.AIMTVSearchBar
import app.lifecycle2.AppLifecycleManager
import app.permission.AIMPermissionsRationalText as PermissionRationalText

fun AIMTVSearchBar.init(lifecycleManager: AppLifecycleManager?,
                        rationalText: PermissionRationalText?,
                        listener: SearchBarListener?) {
    // All three arguments are required, so a single null skips the whole init.
    if (lifecycleManager == null || rationalText == null || listener == null) return
    this.init(lifecycleManager, rationalText, listener)
}

fun AIMTVSearchBar.showVoiceSearchButton(showVoiceSearchButton: Boolean?) {
    if (showVoiceSearchButton == null) return
    this.showVoiceSearchButton(showVoiceSearchButton)
}
