package update2

import android.content.Context
import app.config3.AppConfigReader
import update.AbstractUpdateChecker

object UpdateChecker : AbstractUpdateChecker<UpdateConfig>() {
    override var config: UpdateConfig = UpdateConfig.defaultConfig

    // No update check is made; the callback is invoked straight away.
    override fun beginCheckingForUpdates(
        context: Context,
        appVersionUrl: String?,
        configReader: AppConfigReader?,
        callback: Function0<Unit>
    ) {
        callback.invoke()
    }

    override fun clearDown() {
    }
}
