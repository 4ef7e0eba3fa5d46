/*
 * Authentication settings holding a lifecycle manager and error strings. The companion keeps a
 * shared default built with no lifecycle manager.
 */
package app.facebook

import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.authentication.idp.IdpConfig

class AuthConfig(
        var lifecycleManager: AppLifecycleManager?,
        var languageStrings: LanguageStrings = LanguageStrings(ContextHolder.context)
) : IdpConfig() {

    companion object {
        var defaultConfig: AuthConfig = AuthConfig(null)
    }

}
