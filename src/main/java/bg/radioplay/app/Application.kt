/*
 * Supplies the app configuration by pointing the login and player resolvers at fixed configuration
 * objects. The startup package name is read from the StartupPackageId app setting on every access.
 * It falls back to the inherited value when the app instance, its settings or the setting is
 * missing.
 */
package bg.radioplay.app

import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.LoginRepoProvider
import com.renvolia.templateapp.core.PlayerBearerProvider
import app.config.BaseAppConfig
import config.LoginConfigProvider
import app.config.PlayerConfigProvider

class Application : BaseAppConfig() {

    override val loginResolver: LoginRepoProvider
        get() = LoginConfigProvider
    override val playerProviderResolver: PlayerBearerProvider
        get() = PlayerConfigProvider

    override val startupPackageName: String
        get() = App.instance?.appSettings?.getString("StartupPackageId", null)
                ?: super.startupPackageName
}
