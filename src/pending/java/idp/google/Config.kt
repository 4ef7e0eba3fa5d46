/*
 * Holds the Google provider's lifecycle manager and its error strings; the shared default has no
 * manager.
 */
package idp.google

import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.authentication.idp.IdpConfig

class Config(
    var lifecycleManager: AppLifecycleManager?,
    var languageStrings: LanguageStrings = LanguageStrings(GoogleIdpProvider.context)
): IdpConfig() {

    companion object {
        var defaultConfig: Config = Config(null)
    }
}
