package update2

import android.content.Context
import app.config3.AppConfigReader
import kotlin.jvm.functions.Function0 as Provider
import update.AbstractUpdateChecker

object UpdateChecker : AbstractUpdateChecker<UpdateConfig>() {
    private var config: UpdateConfig = UpdateConfig.defaultConfig

    // No update check is made; the callback is invoked straight away.
    override fun beginCheckingForUpdates(
        context: Context,
        appVersionUrl: String?,
        configReader: AppConfigReader?,
        callback: Provider<Unit>
    ) {
        callback.invoke()
    }

    override fun clearDown() {
    }

    /**
     * Always returns the default config, because setConfig discards its argument and nothing else
     * assigns config.
     */
    override fun getConfig(): UpdateConfig {
        return config
    }

    override fun setConfig(config: UpdateConfig) {
    }
}
